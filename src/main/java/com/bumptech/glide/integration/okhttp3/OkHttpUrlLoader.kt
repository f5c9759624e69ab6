/*
 * Gives Glide a loader that wraps each GlideUrl in an OkHttpStreamFetcher built on the given
 * Call.Factory, and it accepts every URL.
 */
package com.bumptech.glide.integration.okhttp3

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import java.io.InputStream
import okhttp3.Call

/**
 * A model loader backed by a [Call.Factory] for handling network requests.
 */
class OkHttpUrlLoader(private val client: Call.Factory) : ModelLoader<GlideUrl, InputStream> {
  override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
    ModelLoader.LoadData<InputStream>(model, OkHttpStreamFetcher(client, model))

  /**
   * Returns true for any url, so no GlideUrl is rejected.
   */
  override fun handles(url: GlideUrl) = true
}
