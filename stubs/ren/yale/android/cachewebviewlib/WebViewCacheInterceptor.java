// Stand-in for CacheWebView's WebViewCacheInterceptor (ren.yale.android:cachewebviewlib, not served): loads a WebView's GET requests through an OkHttp disk cache.
package ren.yale.android.cachewebviewlib;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WebViewCacheInterceptor {

    private final OkHttpClient client;
    private final CacheType cacheType;

    WebViewCacheInterceptor(Builder builder) {
        File cachePath = builder.cachePath != null ? builder.cachePath
                : new File(builder.context.getCacheDir(), "cache_path_name");
        client = new OkHttpClient.Builder()
                .cache(new Cache(cachePath, builder.cacheSize))
                .connectTimeout(builder.connectTimeoutSecond, TimeUnit.SECONDS)
                .readTimeout(builder.readTimeoutSecond, TimeUnit.SECONDS)
                .build();
        cacheType = builder.cacheType;
    }

    /** Answers GET requests over http(s) from the cache or the network; null lets the WebView load it. */
    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (!"GET".equalsIgnoreCase(request.getMethod()) || !url.startsWith("http")) {
            return null;
        }
        Request.Builder okRequest = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : request.getRequestHeaders().entrySet()) {
            okRequest.header(header.getKey(), header.getValue());
        }
        if (cacheType == CacheType.FORCE) {
            // A stored copy is used however old it is.
            okRequest.cacheControl(new CacheControl.Builder().maxStale(Integer.MAX_VALUE, TimeUnit.SECONDS).build());
        }
        try {
            Response response = client.newCall(okRequest.build()).execute();
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                return null;
            }
            MediaType type = response.body().contentType();
            String mime = type == null ? "text/html" : type.type() + "/" + type.subtype();
            String charset = type == null || type.charset() == null ? null : type.charset().name();
            return new WebResourceResponse(mime, charset, response.body().byteStream());
        } catch (Exception e) {
            return null;
        }
    }

    public static class Builder {
        final Context context;
        File cachePath;
        File dynamicCachePath;
        long cacheSize = 100 * 1024 * 1024L;
        long connectTimeoutSecond = 20;
        long readTimeoutSecond = 20;
        CacheType cacheType = CacheType.NORMAL;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCachePath(File file) {
            cachePath = file;
            return this;
        }

        /** Kept for the caller; the one OkHttp cache under setCachePath holds every response here. */
        public Builder setDynamicCachePath(File file) {
            dynamicCachePath = file;
            return this;
        }

        public Builder setCacheSize(long cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public Builder setConnectTimeoutSecond(long seconds) {
            connectTimeoutSecond = seconds;
            return this;
        }

        public Builder setReadTimeoutSecond(long seconds) {
            readTimeoutSecond = seconds;
            return this;
        }

        public Builder setCacheType(CacheType type) {
            cacheType = type;
            return this;
        }

        public WebViewCacheInterceptor build() {
            return new WebViewCacheInterceptor(this);
        }
    }
}
