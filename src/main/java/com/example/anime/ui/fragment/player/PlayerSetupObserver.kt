/*
 * Waits for the fragment's view lifecycle owner to become non-null, then wires up the whole player
 * screen once: mini-player and full-player click listeners, the bottom-sheet overlay, the
 * fullscreen layout, the playlist list and the favorite icon. It unregisters itself on the first
 * non-null owner, so this setup runs a single time per registration. After that, LiveData from the
 * controller (slideOffset, sheetState, fullscreen), SessionState.stateLiveData and the favorites
 * query keep updating the shared binding. Most of these observers are bound to the emitted owner,
 * so they stop with that view lifecycle.
 */
package com.example.anime.ui.fragment.player

import com.google.android.material.bottomsheet.BottomSheetBehavior
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.FlexibleViewController
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.animetv.sub.dub.R
import com.example.android.uamp.SessionState
import com.google.android.play.core.assetpacks.MetadataItem
import com.google.android.exoplayer2.ui.StyledPlayerView

class PlayerSetupObserver(
    private val currentFragment: PlayerFragment,
    private val controller: FlexibleViewController,
) : Observer<LifecycleOwner?> {
    /**
     * A null owner is ignored and the observer stays registered until a non-null owner arrives.
     */
    override fun onChanged(owner: LifecycleOwner?) {
        if (owner != null) {
            // Removing itself first means later owner emissions, for example for a recreated view,
            // do not run this setup again or stack duplicate listeners; LiveData allows removing
            // an observer from inside its own onChanged.
            currentFragment.viewLifecycleOwnerLiveData.removeObserver(this)

            val binding = currentFragment.requireBinding()

            binding.run {
                // The second argument of the click listeners selects which action they perform.
                playOrPauseMini.setOnClickListener(
                    ControlClickListener(
                        currentFragment,
                        0,
                    ),
                )
                closeMini.setOnClickListener(
                    SheetClickListener(
                        controller,
                        1,
                    ),
                )
                // Sets the initial overlay state from the controller right away, before the
                // slideOffset and sheetState observers below deliver any value.
                overlayLayout.isGone = controller.isSheetExpanded()
                overlayLayout.setOnClickListener(
                    SheetClickListener(
                        controller,
                        2,
                    ),
                )
                // The overlay fades as the offset grows: an offset of 0 gives visible with alpha
                // 0.9, 0.5 gives 0.45, and 1 hides it with alpha 0.
                controller.slideOffset.observe(owner) { alpha ->
                    currentFragment.requireBinding().overlayLayout
                        .isVisible = alpha < 1f
                    currentFragment.requireBinding().overlayLayout
                        .alpha = .9f * (1f - alpha)
                }
                // Only the expanded, dragging and collapsed states change the overlay; any other value
                // leaves it as it is.
                controller.sheetState
                    .observe(owner) {
                        // The when is used as a statement without an else, which is why unlisted
                        // states fall through with no effect.
                        when (it) {
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                currentFragment.requireBinding().overlayLayout
                                    .isGone = true
                            }

                            BottomSheetBehavior.STATE_DRAGGING -> {
                                currentFragment.requireBinding().overlayLayout.isVisible = true
                            }

                            // The collapsed sheet hides the player's controls before showing the overlay.
                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                currentFragment.requireBinding().playerView.hideController()
                                currentFragment.requireBinding().overlayLayout.isVisible = true
                            }
                        }
                    }

                // Unlike the other observers this one is tied to viewLifecycleOwner directly
                // rather than to the emitted owner.
                controller.fullscreen.observe(currentFragment.viewLifecycleOwner) {
                    // The cast requires playerContainer to sit in a ConstraintLayout; any other
                    // parent makes it throw ClassCastException.
                    val lp =
                        currentFragment.requireBinding().playerContainer.layoutParams as ConstraintLayout.LayoutParams
                    // The player's built-in controller is enabled only while fullscreen is true
                    // and disabled otherwise.
                    currentFragment.requireBinding().playerView.useController = it
                    when (it) {
                        true -> {
                            // Clearing the ratio and using MATCH_PARENT height lets the container
                            // fill its parent instead of keeping a fixed aspect.
                            lp.dimensionRatio = null
                            lp.height =
                                ConstraintLayout.LayoutParams.MATCH_PARENT
                            currentFragment.requireBinding().playerContainer.layoutParams =
                                lp
                            currentFragment.requireBinding().banner.isGone = true
                        }

                        false -> {
                            currentFragment.requireBinding().banner.isVisible = true
                            // A height of 0 hands sizing back to the constraints; the
                            // dimensionRatio cleared on entering fullscreen is not set again in
                            // this branch, and the fragment's updateAspectRatio runs right after.
                            lp.height = 0
                            currentFragment.requireBinding().playerContainer.layoutParams =
                                lp
                            currentFragment.updateAspectRatio()
                        }
                    }
                }
                this.viewPiP.setOnClickListener(
                    ViewClickListener(
                        currentFragment,
                        0,
                        controller,
                    ),
                )
                playerView.findViewById<View>(R.id.exo_close).setOnClickListener(
                    SheetClickListener(
                        controller,
                        3,
                    ),
                )
                // The button only asks the controller to toggle; the resulting fullscreen value
                // reaches the observer above, which does the actual layout change.
                binding.playerView.setFullscreenButtonClickListener(
                    StyledPlayerView.FullscreenButtonClickListener { controller.toggleFullscreen() },
                )
                // A span count of 1 makes the grid lay items out as a single column.
                recyclerView.layoutManager =
                    GridLayoutManager(
                        currentFragment.context,
                        1,
                    )
                // The adapter is attached before the first showPlaylistOrNext call below, so that
                // call already has the list in place.
                recyclerView.adapter = currentFragment.adapter
                // Every session state emission calls showPlaylistOrNext again for as long as the
                // owner is alive.
                SessionState.stateLiveData.observe(
                    owner,
                ) {
                    currentFragment.showPlaylistOrNext()
                }
                val group = currentFragment.requireBinding().toggleButton
                group.addOnButtonCheckedListener(
                    ToggleGroupListener(
                        currentFragment,
                        0,
                    ),
                )
                // Called once directly, so the initial view does not have to wait for the first
                // SessionState emission.
                currentFragment.showPlaylistOrNext()

                this.viewAdd.setOnClickListener(
                    ControlClickListener(
                        currentFragment,
                        3,
                    ),
                )
                this.viewFav.setOnClickListener(
                    ControlClickListener(
                        currentFragment,
                        4,
                    ),
                )
                this.viewPlayOrPause.setOnClickListener(
                    ControlClickListener(
                        currentFragment,
                        5,
                    ),
                )
                this.viewBack.setOnClickListener(
                    ControlClickListener(
                        currentFragment,
                        1,
                    ),
                )
                this.viewNext.setOnClickListener(
                    ControlClickListener(
                        currentFragment,
                        2,
                    ),
                )
                this.viewFull.setOnClickListener(
                    SheetClickListener(
                        controller,
                        0,
                    ),
                )

                // Every change to the favorites query triggers a recheck of the now-playing item,
                // so the heart icon follows additions and removals made from anywhere.
                val database =
                    currentFragment.database
                database
                    .observeItems(
                        database.getFavorites(),
                    ).observe(owner) {
                        // When there is no now-playing pair, its metadata is null or
                        // MetadataItem.from yields null, the icon is left unchanged.
                        val pair = currentFragment.viewModel.nowPlaying.value
                        if (pair != null) {
                            val metadata = pair.second
                            if (metadata != null) {
                                val anime = MetadataItem.from(metadata)
                                if (anime != null) {
                                    // Uses the same null → ic_fav, otherwise ic_fav_full mapping
                                    // as MetadataUiUpdater.update.
                                    currentFragment.database.saveItem(
                                        currentFragment.viewLifecycleOwner,
                                        anime,
                                    ) { favorite ->
                                        if (favorite == null) {
                                            currentFragment.requireBinding().imageViewFav.setImageResource(
                                                R.drawable.ic_fav,
                                            )
                                        } else {
                                            currentFragment.requireBinding().imageViewFav.setImageResource(
                                                R.drawable.ic_fav_full,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }
}
