package com.example.anime.ui.fragment.player

import com.example.android.uamp.ProgressData
import com.example.anime.databinding.PlayerBinding
import kotlin.reflect.full.e0

class PositionUpdateHandler(private val fragment: PlayerFragment) : (ProgressData?) -> Unit {

    override fun invoke(it: ProgressData?) {
        if (it != null) {
            // A null update leaves all labels unchanged; both values are divided by 1000 before
            // e0().
            val str = (it.position / 1000).e0()
            PlayerFragment.requireBinding(fragment).textViewStart.text = str
            PlayerFragment.requireBinding(fragment).subTitleTextViewMini.text = str
            PlayerFragment.requireBinding(fragment).textViewEnd.text = (it.duration / 1000).e0()
        }
    }

}
