/*
 * Resolves a wire number to its AdFormat constant, so 0, 1, 2 and 3 give unspecified,
 * interstitial, rewarded and banner.
 */
package gateway.v1;

import com.google.protobuf.Internal;

public final class AdFormatMap implements Internal.EnumLiteMap {

  @Override
  public final Internal.EnumLite findValueByNumber(int i) {
    AdFormat n;
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          if (i != 3) {
            AdFormat unspecified = AdFormat.AD_FORMAT_UNSPECIFIED;
            // Any other number, such as 4 or -1, yields null rather than a default constant.
            n = null;
          } else {
            n = AdFormat.AD_FORMAT_BANNER;
          }
        } else {
          n = AdFormat.AD_FORMAT_REWARDED;
        }
      } else {
        n = AdFormat.AD_FORMAT_INTERSTITIAL;
      }
    } else {
      n = AdFormat.AD_FORMAT_UNSPECIFIED;
    }
    return n;
  }
}
