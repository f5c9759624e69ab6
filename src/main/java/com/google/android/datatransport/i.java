/*
 * Marker interface declaring no methods; types take part only by implementing it.
 */
package com.google.android.datatransport;

public interface i {
}
