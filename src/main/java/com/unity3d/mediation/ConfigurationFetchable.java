/*
 * Interface with no members; ConfigurationFetcher implements it without overriding anything.
 */
package com.unity3d.mediation;

public interface ConfigurationFetchable {
}
