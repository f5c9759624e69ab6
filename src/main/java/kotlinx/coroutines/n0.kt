package kotlinx.coroutines

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.room.m1
import com.example.anime.ui.common.BaseFragment
import com.example.anime.ui.common.PlaylistOptionHandler
import com.example.anime.ui.common.ShowPlaylistPickerAction
import com.maxkeppeler.sheets.option.Option
import com.example.anime.common.appComponent

/**
 * The screens' own list actions, kept under this holder's name by their callers.
 */
object n0 {

    /**
     * Plays items from index on; the queue is built as the "Play from here" option does.
     */
    @JvmStatic
    fun T0(fragment: BaseFragment<*>, items: List<*>, index: Int) {
        val option = Option("Play from here")
        PlaylistOptionHandler(option, fragment, items.filterIsInstance<m1>(), index)(option)
    }

    /**
     * Offers the user playlists (type 1) to add item to, or a dialog to create the first one.
     */
    @JvmStatic
    fun S0(fragment: BaseFragment<*>, item: m1) {
        val owner = fragment.viewLifecycleOwner
        val playlists = fragment.requireContext().appComponent.database.observeById(1)
        playlists.observe(owner, object : Observer<List<m1>> {
            override fun onChanged(value: List<m1>) {
                // Only the current list is wanted, not its later changes.
                playlists.removeObserver(this)
                owner.lifecycleScope.launch {
                    ShowPlaylistPickerAction(fragment.requireContext(), fragment, item)(value)
                }
            }
        })
    }
}
