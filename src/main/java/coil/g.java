/*
 * Declares an empty interface with no methods or constants.
 */
package coil;

public interface g {
}
