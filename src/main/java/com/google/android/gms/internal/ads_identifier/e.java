/*
 * IInterface subtype with no methods of its own; c implements it.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;

public interface e extends IInterface {
}
