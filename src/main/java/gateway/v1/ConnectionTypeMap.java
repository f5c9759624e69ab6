/*
 * Resolves a wire number to its ConnectionType constant: 0 is unspecified, 1 wifi and 2 cellular.
 */
package gateway.v1;

import com.google.protobuf.Internal;

public final class ConnectionTypeMap implements Internal.EnumLiteMap {

  @Override
  public final Internal.EnumLite findValueByNumber(int i) {
    ConnectionType option;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          ConnectionType unspecified = ConnectionType.CONNECTION_TYPE_UNSPECIFIED;
          // Numbers outside 0 to 2, such as 3, return null, so callers must handle a missing
          // constant.
          option = null;
        } else {
          option = ConnectionType.CONNECTION_TYPE_CELLULAR;
        }
      } else {
        option = ConnectionType.CONNECTION_TYPE_WIFI;
      }
    } else {
      option = ConnectionType.CONNECTION_TYPE_UNSPECIFIED;
    }
    return option;
  }
}
