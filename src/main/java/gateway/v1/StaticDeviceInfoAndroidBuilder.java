/*
 * Builds the Android part of StaticDeviceInfo, carrying build properties, app installer,
 * signing-certificate hash, fingerprints, API level, extension version and version code. Each
 * setter makes the working instance private via copyOnWrite before writing one field, and the
 * builder begins from the Android message's default instance, so fields never set keep their
 * defaults. Setters return void and cannot be chained.
 */
package gateway.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public final class StaticDeviceInfoAndroidBuilder
    extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

  // The switch-map argument only selects this constructor; it is not used.
  public StaticDeviceInfoAndroidBuilder(StaticDeviceInfoAndroidSwitchMap switchMap) {
    this();
  }

  public final void setAndroidFingerprint(String value) {
    // Calling copyOnWrite before the write keeps the shared default instance and any message
    // already produced by build from changing under this builder.
    copyOnWrite();
    ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) instance).setAndroidFingerprint(value);
  }

  /**
   * API level, extension version and version code are plain ints, and this method applies no range
   * check, so 0 or a negative value passes straight through.
   */
  public final void setApiLevel(int value) {
    copyOnWrite();
    ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) instance).setApiLevel(value);
  }

  public final void setApkDeveloperSigningCertificateHash(String value) {
    copyOnWrite();
    ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) instance).setApkDeveloperSigningCertificateHash(value);
  }

  public final void setAppInstaller(String value) {
    copyOnWrite();
    ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) instance).setAppInstaller(value);
  }

  public final void setBuildBoard(String value) {
    // The build setters from board to product each write one matching string field and nothing
    // else.
    copyOnWrite();
    ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) instance).setBuildBoard(value);
  }

  public final void setBuildBootloader(String value) {
    copyOnWrite();
    ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) instance).setBuildBootloader(value);
  }

  public final void setBuildBrand(String value) {
    copyOnWrite();
    ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) instance).setBuildBrand(value);
  }

  public final void setBuildDevice(String value) {
    copyOnWrite();
    ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) instance).setBuildDevice(value);
  }

  public final void setBuildDisplay(String value) {
    copyOnWrite();
    ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) instance).setBuildDisplay(value);
  }

  public final void setBuildFingerprint(String value) {
    // Android fingerprint and build fingerprint are separate fields; each setter writes only its
    // own.
    copyOnWrite();
    ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) instance).setBuildFingerprint(value);
  }

  public final void setBuildHardware(String value) {
    copyOnWrite();
    ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) instance).setBuildHardware(value);
  }

  public final void setBuildHost(String value) {
    copyOnWrite();
    ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) instance).setBuildHost(value);
  }

  public final void setBuildId(String value) {
    copyOnWrite();
    ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) instance).setBuildId(value);
  }

  public final void setBuildProduct(String value) {
    copyOnWrite();
    ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) instance).setBuildProduct(value);
  }

  public final void setExtensionVersion(int value) {
    copyOnWrite();
    ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) instance).setExtensionVersion(value);
  }

  public final void setVersionCode(int value) {
    copyOnWrite();
    ((StaticDeviceInfoOuterClass$StaticDeviceInfo.Android) instance).setVersionCode(value);
  }

  private StaticDeviceInfoAndroidBuilder() {
    // A fresh builder therefore starts with every Android field at its default.
    super(StaticDeviceInfoOuterClass$StaticDeviceInfo.Android.DEFAULT_INSTANCE);
  }
}
