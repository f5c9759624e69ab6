package com.example.anime.ui.fragment.top.playlists

import android.os.Parcelable
import androidx.room.StoredObject

public final class LocalPlaylistIdProvider public constructor(
    private val fragment: LocalPlaylistDetailFragment
) : Function0<StoredObject> {
    @Override
    public override fun  invoke(): StoredObject {
        // Throws if arguments or "id" are missing, or the value isn't StoredObject.
        return fragment.requireArguments().getParcelable<Parcelable>("id")!! as StoredObject
    }
}
