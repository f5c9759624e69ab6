package com.dravinor.track

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.request.target.BitmapImageViewTarget

/**
 * Puts the loaded poster into its view while the fragment is still shown.
 */
class PosterTarget(view: ImageView, private val fragment: TrackFragment) : BitmapImageViewTarget(view) {
    override fun setResource(resource: Bitmap?) {
        // A load finishing after the fragment is removed is dropped.
        if (fragment.isAdded) super.setResource(resource)
    }
}
