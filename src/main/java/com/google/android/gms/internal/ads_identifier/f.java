/*
 * Empty class with no fields or methods; g's static block creates an instance.
 */
package com.google.android.gms.internal.ads_identifier;

public final class f {
}
