/*
 * Groups an ad network, adapter name, parameter map, placement id and ad unit id in final fields
 * for one instantiation.
 */
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import java.util.Map;

/** Class holding AdNetworkName and game parameters */
public final class InstantiationParams {
  public final Enums.AdNetworkName adNetworkName;
  public final String adapterName;
  public final Map<String, String> parameters;
  public final String placementId;
  public final String adUnitId;

  public InstantiationParams(
      Enums.AdNetworkName adNetworkName,
      String adapterName,
      Map<String, String> parameters,
      String placementId,
      String adUnitId) {
    this.adNetworkName = adNetworkName;
    this.adapterName = adapterName;
    // Assigned directly, so this is the caller's own map and later changes to it show through
    // here.
    this.parameters = parameters;
    this.placementId = placementId;
    this.adUnitId = adUnitId;
  }
}
