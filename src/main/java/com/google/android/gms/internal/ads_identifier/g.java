/*
 * Abstract holder of the constant a = 0; loading the class also creates one f.
 */
package com.google.android.gms.internal.ads_identifier;

public abstract class g
{
    public static final int a;
    
    static {
        a = 0;
        new f();
    }
}
