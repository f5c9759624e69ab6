/*
 * Empty interface that declares no methods.
 */
package com.google.android.ad.base;

public interface AdCallback {
}
