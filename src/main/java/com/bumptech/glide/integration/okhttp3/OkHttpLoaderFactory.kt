package com.bumptech.glide.integration.okhttp3

import android.webkit.WebSettings
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.google.android.thecore.DefaultHttpClient
import com.google.android.thecore.AppEnvironment
import com.google.android.thecore.newClient
import java.io.InputStream
import okhttp3.Call
import okhttp3.OkHttpClient

/**
 * A factory class that produces [OkHttpUrlLoader]s.
 *
 * The no-argument constructor shares one lazily created client between all factories.
 */
class OkHttpLoaderFactory : ModelLoaderFactory<GlideUrl, InputStream> {
  private val client: Call.Factory

  /**
   * Creates a new factory that uses the shared client, building it on first use with the
   * default WebView user agent.
   */
  constructor() : this(
    sharedClient ?: synchronized(OkHttpLoaderFactory::class.java) {
      // Second check under the lock, so concurrent first callers build only one client; @Volatile
      // makes the write visible to the unlocked first check.
      sharedClient ?: DefaultHttpClient.newClient(
        userAgent = userAgent
      )
        .also { sharedClient = it }
    }
  )

  /**
   * The constructor used by all other constructors.
   *
   * @param client The okhttp3 client to use.
   */
  constructor(client: Call.Factory) {
    this.client = client
  }

  /**
   * Every loader from this factory shares the same client.
   */
  override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> = OkHttpUrlLoader(client)

  /**
   * The client is left open because other factories may share it.
   */
  override fun teardown() {
    // Do nothing.
  }

  companion object {
    @Volatile private var sharedClient: OkHttpClient? = null
    /**
     * Read only when the shared client is first built; later changes do not reach an existing
     * client.
     */
    var userAgent: String = WebSettings.getDefaultUserAgent(AppEnvironment.context)
  }
}
