package com.bumptech.glide.integration.okhttp3

import android.webkit.WebSettings
import com.bumptech.glide.load.model.f1
import com.bumptech.glide.load.model.i0
import com.bumptech.glide.load.model.v0
import com.bumptech.glide.load.model.w0
import com.google.android.thecore.DefaultHttpClient
import com.google.android.thecore.HFInstance
import com.google.android.thecore.HttpClientBase
import java.io.InputStream
import okhttp3.l1
import okhttp3.q

/**
 * A factory class that produces [OkHttpUrlLoader]s.
 *
 * The no-argument constructor shares one lazily created client between all factories.
 */
class OkHttpLoaderFactory : w0<i0, InputStream> {
  private val client: q

  /**
   * Creates a new factory that uses the shared client, building it on first use with the
   * default WebView user agent.
   */
  constructor() : this(
    sharedClient ?: synchronized(OkHttpLoaderFactory::class.java) {
      // Second check under the lock, so concurrent first callers build only one client; @Volatile
      // makes the write visible to the unlocked first check.
      sharedClient ?: HttpClientBase.newClient(
        DefaultHttpClient.instance,
        null,
        true,
        null,
        userAgent,
        5
      )
        .also { sharedClient = it }
    }
  )

  /**
   * The constructor used by all other constructors.
   *
   * @param client The okhttp3 client to use.
   */
  constructor(client: q) {
    this.client = client
  }

  /**
   * Every loader from this factory shares the same client.
   */
  override fun e(multiFactory: f1): v0<i0, InputStream> = OkHttpUrlLoader(client)

  /**
   * The client is left open because other factories may share it.
   */
  override fun c() {
    // Do nothing.
  }

  companion object {
    @Volatile private var sharedClient: l1? = null
    /**
     * Read only when the shared client is first built; later changes do not reach an existing
     * client.
     */
    var userAgent: String = WebSettings.getDefaultUserAgent(HFInstance.context)
  }
}
