/*
 * Holds one int constant, a, set to zero in the static block; its constructor is private.
 */
package androidx.room;

public final class q2
{
    public static final int a;
    
    static {
        a = 0;
        new q2();
    }
    
    private q2() {
    }
}
