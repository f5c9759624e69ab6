/*
 * Singleton with no state: a is its only instance, and the constructor is private.
 */
package coil.size;

public final class k {
    public static final k a = new k();

    private k() {
    }
}
