/*
 * Declares an interface that extends coil.request.j and adds no members.
 */
package coil;

public interface f extends coil.request.j {
}
