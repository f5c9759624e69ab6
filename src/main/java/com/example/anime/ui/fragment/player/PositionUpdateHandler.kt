/*
 * Turns each progress update into time labels. The position goes to both the start label and the
 * mini player's subtitle, and the duration goes to the end label.
 */
package com.example.anime.ui.fragment.player

import com.example.android.uamp.ProgressData
import com.example.anime.databinding.PlayerBinding
import com.google.android.exoplayer2.util.Util
import java.util.Formatter

class PositionUpdateHandler(private val fragment: PlayerFragment) : (ProgressData?) -> Unit {

    override fun invoke(progress: ProgressData?) {
        if (progress != null) {
            // A null update leaves all labels unchanged; both values are shown as [h:]mm:ss.
            val positionText = Util.getStringForTime(StringBuilder(), Formatter(), progress.position)
            PlayerFragment.requireBinding(fragment).textViewStart.text = positionText
            PlayerFragment.requireBinding(fragment).subTitleTextViewMini.text = positionText
            // Util.getStringForTime takes milliseconds, so a duration of 3725000 gives 1:02:05.
            PlayerFragment.requireBinding(fragment).textViewEnd.text = Util.getStringForTime(StringBuilder(), Formatter(), progress.duration)
        }
    }

}
