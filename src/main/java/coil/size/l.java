/*
 * Interface with one method that takes a coil.k and returns Object; a_4 exposes the k singleton.
 */
package coil.size;

public interface l {
    k a_4 = k.a;

    Object a(coil.k request);
}
