/*
 * Singleton with no state: a is its only instance, and the constructor is private.
 */
package coil.size;

public final class m {
    public static final m a = new m();

    private m() {
    }
}
