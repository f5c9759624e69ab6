package com.bumptech.glide.integration.okhttp3

import com.bumptech.glide.load.model.i0
import com.bumptech.glide.load.model.u0
import com.bumptech.glide.load.model.v0
import com.bumptech.glide.load.u
import java.io.InputStream
import okhttp3.q

/**
 * A model loader backed by a [q] for handling network requests.
 */
class OkHttpUrlLoader(private val client: q) : v0<i0, InputStream> {
  /**
   * Each load gets a new fetcher, while the client is shared.
   */
  override fun b(model: i0, width: Int, height: Int, options: u) =
    u0<InputStream>(model, OkHttpStreamFetcher(client, model))

  /**
   * Every model is accepted.
   */
  override fun a(url: i0) = true
}
