/*
 * Lists two constants, FILL and FIT, with no fields or methods.
 */
package coil.size;

public enum i {
    FILL,
    FIT
}
