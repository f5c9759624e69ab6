package com.example.android.uamp

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

object AlbumArtOptions {
    /**
     * Shared Glide options. DATA keeps the downloaded source bytes in the disk cache.
     */
    val albumArtOptions: RequestOptions = RequestOptions()
        .g()
        .diskCacheStrategy(DiskCacheStrategy.DATA)
}
