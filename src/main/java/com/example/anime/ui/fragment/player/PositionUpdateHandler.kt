package com.example.anime.ui.fragment.player

import androidx.coordinatorlayout.widget.p
import com.example.anime.databinding.PlayerBinding
import kotlin.reflect.full.e0

class PositionUpdateHandler(private val fragment: PlayerFragment) : (p?) -> Unit {

    override fun invoke(it: p?) {
        if (it != null) {
            // A null update leaves all labels unchanged; both values are divided by 1000 before
            // e0().
            val str = (it.c / 1000).e0()
            fragment.requireBinding().textViewStart.text = str
            (fragment.binding as PlayerBinding).subTitleTextViewMini.text = str
            fragment.requireBinding().textViewEnd.text = (it.a / 1000).e0()
        }
    }

}
