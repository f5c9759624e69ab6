/*
 * Holds the game info, SDK settings, instantiation context, tracking transport and retry manager
 * used for S2S events; httpClient is public so SendS2SEventLambda can send through it.
 */
package com.unity3d.mediation.s2s

import com.unity3d.mediation.SdkSettings
import com.unity3d.mediation.gameinfo.GameInfo
import com.unity3d.mediation.instantiationservice.InstantiationContext
import com.unity3d.mediation.retrymanager.RetryManager
import com.unity3d.mediation.tracking.TrackingService

internal class DefaultS2SClient(
  private val gameInfoService: GameInfo,
  private val serviceHostUrlManager: SdkSettings,
  private val sessionManager: InstantiationContext,
  val httpClient: TrackingService,
  private val retryManager: RetryManager,
) : S2SClient {


  companion object
}
