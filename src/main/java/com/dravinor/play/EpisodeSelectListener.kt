/*
 * Callback for a dialog list: when an episode is picked by index, it clears the selected flag on
 * the previously chosen episode and starts playback of the new one with loading.
 */
package com.dravinor.play

import com.afollestad.materialdialogs.MaterialDialog
import java.util.concurrent.atomic.AtomicReference

class EpisodeSelectListener(private val epis: ArrayList<AnimeApi.Episode>, private val initIndex: AtomicReference<Int?>, private val activity: PlayingActivity) :
	(MaterialDialog, Int, CharSequence) -> Unit {
	override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
		val selectedEpisode = epis[index]
		// initIndex must hold a valid index here; a null value makes !! throw before playback
		// starts.
		epis[initIndex.get()!!].selected = false
		activity.playEpisodeWithLoading(selectedEpisode)
	}
}
