/*
 * Glide options for album art: show default_art when the model is null, and disk-cache the raw
 * downloaded data.
 */
package com.example.android.uamp

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.animetv.sub.dub.R

object AlbumArtOptions {
    val albumArtOptions: RequestOptions = RequestOptions()
        .fallback(R.drawable.default_art)
        .diskCacheStrategy(DiskCacheStrategy.DATA)
}
