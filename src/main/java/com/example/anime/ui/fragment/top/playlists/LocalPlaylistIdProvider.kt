package com.example.anime.ui.fragment.top.playlists

import android.os.Parcelable
import androidx.room.m1

public final class LocalPlaylistIdProvider public constructor(
    private val fragment: LocalPlaylistDetailFragment
) : Function0<m1> {
    @Override
    public override fun  invoke(): m1 {
        // Throws if arguments or "id" are missing, or the value isn't m1.
        return fragment.requireArguments().getParcelable<Parcelable>("id")!! as m1
    }
}
