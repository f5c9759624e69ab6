/*
 * Lists three constants, EXACT, INEXACT and AUTOMATIC, with no fields or methods.
 */
package coil.size;

public enum f {
    EXACT,
    INEXACT,
    AUTOMATIC
}
