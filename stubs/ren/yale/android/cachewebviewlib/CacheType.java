// Stand-in for CacheWebView's CacheType (ren.yale.android:cachewebviewlib, not served).
package ren.yale.android.cachewebviewlib;

public enum CacheType {
    /** Follows the server's cache headers. */
    NORMAL,
    /** Serves a stored copy whenever there is one. */
    FORCE
}
