package kotlinx.coroutines

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.room.StoredObject
import com.example.anime.ui.common.BaseFragment
import com.example.anime.ui.common.FragmentOptionHandler
import com.example.anime.ui.common.OptionChainAction
import com.example.anime.ui.common.OptionMatchAction
import com.example.anime.ui.common.OptionSheetCoroutine
import com.example.anime.ui.common.PlaylistOptionHandler
import com.maxkeppeler.sheets.option.OptionSheet
import com.example.anime.ui.common.ShowPlaylistPickerAction
import com.maxkeppeler.sheets.option.Option
import com.example.anime.common.appComponent

/**
 * The screens' own list actions, kept under this holder's name by their callers.
 */
object n0 {

    /**
     * The options sheet of the item at index in a local list: play the list from it, add it to a
     * playlist, remove it from the list, and add it to or remove it from Favorite.
     */
    @JvmStatic
    fun showItemOptions(fragment: BaseFragment<*>, items: List<*>, index: Int) {
        // Entries that are not StoredObject are dropped before indexing.
        val objects = items.filterIsInstance<StoredObject>()
        // The index counts only StoredObject entries, so it can differ from the position in items
        // when other types are mixed in. An index out of range throws.
        val item = objects[index]
        val play = Option("Play from here")
        val add = Option("Add to playlist")
        val remove = Option("Remove")
        val sheet = OptionSheet()
        // Remove is offered only for an item stored in a local list; a server item has no row.
        sheet.with(if (item.rowId > 0) mutableListOf(play, add, remove) else mutableListOf(play, add))
        val actions = mutableListOf<(Option) -> Boolean>(
            PlaylistOptionHandler(play, fragment, objects, index),
            OptionMatchAction(add, fragment, item),
            FragmentOptionHandler(remove, fragment, item)
        )
        sheet.onPositive(OptionChainAction(actions))
        // The item's row in Favorite, if any, decides which Favorite option is offered.
        fragment.requireContext().appComponent.database.saveItem(fragment.viewLifecycleOwner, item,
            OptionSheetCoroutine(sheet, fragment.requireContext(), actions,
                Option("Add to Favorite"), Option("Remove from Favorite"), item))
    }

    /**
     * Offers the user playlists (type 1) to add item to, or a dialog to create the first one.
     */
    @JvmStatic
    fun showPlaylistPicker(fragment: BaseFragment<*>, item: StoredObject) {
        val owner = fragment.viewLifecycleOwner
        val playlists = fragment.requireContext().appComponent.database.observeById(1)
        // An anonymous object rather than a lambda, so removeObserver(this) can name this
        // observer.
        playlists.observe(owner, object : Observer<List<StoredObject>> {
            override fun onChanged(value: List<StoredObject>) {
                // Only the current list is wanted, not its later changes.
                playlists.removeObserver(this)
                // Launched in the view owner's scope, so it is cancelled when the fragment's view
                // is destroyed.
                owner.lifecycleScope.launch {
                    ShowPlaylistPickerAction(fragment.requireContext(), fragment, item)(value)
                }
            }
        })
    }
}
