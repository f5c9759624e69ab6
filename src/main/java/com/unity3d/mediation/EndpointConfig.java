/*
 * Maps each component type to its base endpoint string, filled once in the constructor. The
 * LinkedHashMap keeps insertion order, so iteration yields instantiation, tracking, diagnostics,
 * then S2S. Tracking and diagnostics are given the same address.
 */
package com.unity3d.mediation;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;

/**
 * A component responsible for reasoning about Endpoint id, components.
 */
public final class EndpointConfig implements EndpointProvider {

    @NonNull
    public final LinkedHashMap<ComponentType, String> endpoints = new LinkedHashMap<>();

    public EndpointConfig() {
        endpoints.put(ComponentType.INSTANTIATION, "https://mediation-instantiation.ads.example");
        endpoints.put(ComponentType.TRACKING, "https://mediation-tracking.ads.example");
        endpoints.put(ComponentType.DIAGNOSTICS, "https://mediation-tracking.ads.example");
        endpoints.put(ComponentType.S2S, "");
    }
}
