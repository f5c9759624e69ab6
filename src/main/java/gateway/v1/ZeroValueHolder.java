/*
 * Exposes UNSPECIFIED_VALUE as 0; the private constructor blocks outside instances.
 */
package gateway.v1;

public final class ZeroValueHolder {
  public static final int UNSPECIFIED_VALUE;

  static {
    UNSPECIFIED_VALUE = 0;
    new ZeroValueHolder();
  }

  private ZeroValueHolder() {}
}
