/*
 * Resolves a wire number to its OperativeEventType constant, covering 0 through 3: unspecified,
 * specified by ad player, load error and show error.
 */
package gateway.v1;

import com.google.protobuf.Internal;

public final class OperativeEventTypeMap implements Internal.EnumLiteMap {

  @Override
  public final Internal.EnumLite findValueByNumber(int i) {
    OperativeEventType operativeEventType;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          if (i != 3) {
            OperativeEventType unspecified = OperativeEventType.OPERATIVE_EVENT_TYPE_UNSPECIFIED;
            // A number beyond 3, or a negative one, has no constant here and yields null; a new
            // event type needs its own branch.
            operativeEventType = null;
          } else {
            operativeEventType = OperativeEventType.OPERATIVE_EVENT_TYPE_SHOW_ERROR;
          }
        } else {
          operativeEventType = OperativeEventType.OPERATIVE_EVENT_TYPE_LOAD_ERROR;
        }
      } else {
        operativeEventType = OperativeEventType.OPERATIVE_EVENT_TYPE_SPECIFIED_BY_AD_PLAYER;
      }
    } else {
      operativeEventType = OperativeEventType.OPERATIVE_EVENT_TYPE_UNSPECIFIED;
    }
    return operativeEventType;
  }
}
