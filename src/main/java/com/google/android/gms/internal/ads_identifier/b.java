/*
 * Holds the constant 0 in a; its static block only fetches b's class loader.
 */
package com.google.android.gms.internal.ads_identifier;

public final class b
{
    public static final int a;
    
    private b() {
    }
    
    static {
        a = 0;
        b.class.getClassLoader();
    }
}
