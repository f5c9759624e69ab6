/*
 * Resolves a wire number to its OperativeEventErrorType: 0 gives the unspecified constant and 1
 * the timeout constant.
 */
package gateway.v1;

import com.google.protobuf.Internal;

public final class OperativeEventErrorTypeMap implements Internal.EnumLiteMap {

  @Override
  public final Internal.EnumLite findValueByNumber(int i) {
    OperativeEventErrorType option;
    if (i != 0) {
      if (i != 1) {
        OperativeEventErrorType unspecified = OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_UNSPECIFIED;
        // Every other number, including negatives, returns null instead of falling back to
        // unspecified.
        option = null;
      } else {
        option = OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_TIMEOUT;
      }
    } else {
      option = OperativeEventErrorType.OPERATIVE_EVENT_ERROR_TYPE_UNSPECIFIED;
    }
    return option;
  }
}
