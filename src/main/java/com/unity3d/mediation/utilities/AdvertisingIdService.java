/*
 * Empty binder interface for the advertising-identifier service; it declares no methods itself.
 */
package com.unity3d.mediation.utilities;

import android.os.IInterface;

public interface AdvertisingIdService extends IInterface {
}
