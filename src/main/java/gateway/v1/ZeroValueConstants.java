/*
 * Holds UNSPECIFIED_VALUE, set to 0 at class initialization, not inlined.
 */
package gateway.v1;

public final class ZeroValueConstants {
  public static final int UNSPECIFIED_VALUE;

  static {
    UNSPECIFIED_VALUE = 0;
    new ZeroValueConstants();
  }

  private ZeroValueConstants() {}
}
