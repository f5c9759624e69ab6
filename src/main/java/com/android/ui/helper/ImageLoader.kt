package com.android.ui.helper

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the picture at url into this view; a null url clears it.
 */
fun ImageView.loadImage(url: String?) {
	// Glide ties the request to the lifecycle of this view's context.
	Glide.with(this).load(url).into(this)
}
