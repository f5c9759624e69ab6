/*
 * Holds one int constant, a, set to zero when the class loads.
 */
package coil;

public final class d {
    public static final int a;

    static {
        a = 0;
        new d();
    }

    private d() {
    }
}
