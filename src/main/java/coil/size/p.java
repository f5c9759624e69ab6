/*
 * Extends l with a constant b bound to the m singleton and adds no methods.
 */
package coil.size;

public interface p extends l {
    m b = m.a;
}
