/*
 * Empty abstract class with no fields or methods.
 */
package com.google.android.ad;

public abstract class AdNetwork {
}
