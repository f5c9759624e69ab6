/*
 * Resolves a wire number by delegating to DeveloperConsentOptionType.forNumber.
 */
package gateway.v1;

import com.google.protobuf.Internal;

public final class ProtocolEnumMap implements Internal.EnumLiteMap {

  @Override
  public final Internal.EnumLite findValueByNumber(int i) {
    return DeveloperConsentOptionType.forNumber(i);
  }
}
