/*
 * Empty abstract base type that declares no members and cannot be instantiated directly.
 */
package com.google.android.gms.dynamite;

public abstract class u {
}
