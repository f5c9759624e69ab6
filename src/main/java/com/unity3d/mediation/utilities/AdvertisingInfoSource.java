/*
 * Empty marker interface, implemented by AdvertisingInfoFetcher.
 */
package com.unity3d.mediation.utilities;

public interface AdvertisingInfoSource {
}
