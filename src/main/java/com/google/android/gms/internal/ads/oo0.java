/*
 * Holds the constant 0 in a; the static block also creates one instance through the private
 * constructor.
 */
package com.google.android.gms.internal.ads;

public final class oo0
{
    public static final int a;
    
    private oo0() {
    }
    
    static {
        a = 0;
        new oo0();
    }
}
