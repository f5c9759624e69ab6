package com.unity3d.mediation.instantiationservice;

import androidx.annotation.NonNull;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

/** Defines an instantiation service used to fetch the SDK configuration. */
public interface InstantiationService {
  /**
   * Initialize the instantiation service
   *
   * @param unitySdkParams Parameters passed in to initialize.
   * @throws IOException
   */
  @NonNull
  Sdk.InitializationResponse initialize(@NonNull Map<String, String> unitySdkParams)
      throws IOException;

  /**
   * Request the SDK configuration.
   *
   * @param gameId the backend game identifier.
   * @param sdkVersion current sdk version.
   * @param adNetworkParameters a list of the ad network parameters
   * @param unitySdkParameters unity SDK parameters passed in to initialization.
   * @return the sdk configuration.
   * @throws IOException
   */
  @NonNull
  Sdk.ConfigurationResponse fetchConfiguration(
      @NonNull String gameId,
      @NonNull String sdkVersion,
      @NonNull ArrayList adNetworkParameters,
      @NonNull Map<String, String> unitySdkParameters,
      boolean testMode)
      throws IOException;
}
