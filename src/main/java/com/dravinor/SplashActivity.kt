/*
 * Splash screen that reuses the parent splash behaviour and names MainActivity as its target
 * before the parent's creation runs.
 */
package com.dravinor

import android.os.Bundle

import com.animetv.sub.dub.R

class SplashActivity : com.mopub.mobileads.SplashActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		com.mopub.mobileads.SplashActivity.target = MainActivity::class.java
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_f)
	}
}
