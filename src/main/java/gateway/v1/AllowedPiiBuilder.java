/*
 * Builds an AllowedPii message, reading and writing its idfa and idfv flags on the builder's
 * working instance.
 */
package gateway.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class AllowedPiiBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

  // The switch-map argument only selects this constructor; it is not used.
  public AllowedPiiBuilder(AllowedPiiSwitchMap switchMap) {
    this();
  }

  public final boolean getIdfa() {
    // Reading needs no copy, so the getter reads the current working instance directly.
    return ((AllowedPiiOuterClass$AllowedPii) instance).getIdfa();
  }

  public final boolean getIdfv() {
    return ((AllowedPiiOuterClass$AllowedPii) instance).getIdfv();
  }

  public final void setIdfa(boolean value) {
    // copyOnWrite gives the builder a private copy first, so the default instance and any already
    // built message stay unchanged.
    copyOnWrite();
    ((AllowedPiiOuterClass$AllowedPii) instance).setIdfa(value);
  }

  public final void setIdfv(boolean value) {
    copyOnWrite();
    ((AllowedPiiOuterClass$AllowedPii) instance).setIdfv(value);
  }

  private AllowedPiiBuilder() {
    super(AllowedPiiOuterClass$AllowedPii.DEFAULT_INSTANCE);
  }
}
