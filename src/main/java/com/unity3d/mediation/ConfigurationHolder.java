/*
 * Interface with no members, so implementing it requires no methods.
 */
package com.unity3d.mediation;

public interface ConfigurationHolder {
}
