package com.unity3d.mediation.tracking;

import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.x1;

import com.unity3d.mediation.AdapterInitializationState;
import com.unity3d.mediation.ComponentType;
import com.unity3d.mediation.EndpointConfig;
import com.unity3d.mediation.SdkSettings;
import com.unity3d.mediation.deviceinfo.DeviceInfoService;
import com.unity3d.mediation.deviceinfo.DeviceInfoProvider;
import com.unity3d.mediation.deviceinfo.DeviceScreenOrientation;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.gameinfo.GameInfo;
import com.unity3d.mediation.gameinfo.GameInfoImpl;
import com.unity3d.mediation.instantiationservice.InstantiationContext;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.logger.MediationLogger;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdapterSummary;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;
import com.unity3d.mediation.mediationadapter.errors.HeaderBiddingError;
import com.unity3d.mediation.tracking.v2.proto.AdUnitFormat;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents$DiagnosticsEvent;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticsEventBuilder;
import com.unity3d.mediation.tracking.v2.proto.EventType;
import com.unity3d.mediation.tracking.v2.proto.Platform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import kotlinx.coroutines.n0;

/**
 * Fires Diagnostic Events for every significant action in the SDK.
 *
 * <p>Specific things are logged based on each event type. Each event type will fire an HTTP call to
 * the Diagnostic endpoint.
 *
 */
public final class DiagnosticEventReporter implements TrackingListener {
  /**
   * The null auction id is used when we don't have an auction id for the event.
   */
  private static final String NULL_AUCTION = "00000000-0000-0000-0000-000000000000";
  /**
   * List of adapters that have already been caught in missing a required interface
   * Used to make sure a report is sent once per `adapter.class`
   */
  @NonNull
  public final ArrayList<String> reportedAdapters = new ArrayList<>();
  public boolean enabled = true;
  public final Platform platform = Platform.PLATFORM_ANDROID;
  @NonNull public final TrackingService httpClient;
  @NonNull public final SdkSettings config;
  @NonNull public final GameInfo gameInfo;
  @NonNull public final InstantiationContext instantiationContext;
  @NonNull public final DeviceInfoService deviceInfo;

  public DiagnosticEventReporter(
      @NonNull SdkSettings config,
      @NonNull GameInfo gameInfo,
      @NonNull TrackingService client,
      @NonNull InstantiationContext instantiationContext,
      @NonNull DeviceInfoService deviceInfo) {
    this.httpClient = client;
    this.config = config;
    this.gameInfo = gameInfo;
    this.instantiationContext = instantiationContext;
    this.deviceInfo = deviceInfo;
  }

  /**
   * Track that a request to the Tracking Service has returned with something other than a http 200
   * status
   *
   * @param responseStatusCode The code returned from the server
   * @param placementId The placement id for this event
   * @param auctionId The auction id for this event
   * @param endpoint The endpoint that was called
   */
  public void trackHttpError(
      final int responseStatusCode,
      @Nullable final String placementId,
      @Nullable final String auctionId,
      @NonNull final String endpoint,
      @NonNull final String errorMessage) {
    // The anonymous subclass's initializer block fills the map at construction; a null endpoint or
    // message is removed later by sendEvent.
    HashMap<String, String> stringParameters =
        new HashMap<String, String>() {
          {
            put("URL", endpoint);
            put("ERROR_MESSAGE", errorMessage);
          }
        };

    HashMap<String, Integer> numericParameters =
        new HashMap<String, Integer>() {
          {
            put("STATUS_CODE", responseStatusCode);
          }
        };
    sendEvent(
        EventType.EVENT_TYPE_TRACKING_SERVICE_HTTP_ERROR,
        placementId,
        auctionId,
        stringParameters,
        numericParameters);
  }

  /**
   * Track that an AdUnit has begun to be loaded
   *
   * @param type The type of ad being loaded
   * @param placementId The placement id for this event
   * @param adUnitIdTotalLoadCount The number of times this ad unit's load has been invoked.
   * @param adUnitIdUnloadedLoadCount Similar to above but only counts the loads that have not
   *     previously returned.
   * @param params Any event parameters to send with the event. All parameters are optional.
   */
  public void trackAdUnitLoad(
      @NonNull final AdUnitFormat type,
      @Nullable final String placementId,
      final int adUnitIdTotalLoadCount,
      final int adUnitIdUnloadedLoadCount,
      @Nullable final EventParameters params) {

    EventType eventType;
    HashMap<String, String> stringParameters = new HashMap<>();
    HashMap<String, Integer> numericParameters = new HashMap<>();

    // The two counters are written first, so caller parameters with the same keys replace them.
    numericParameters.put("AD_UNIT_ID_TOTAL_LOAD_COUNT", adUnitIdTotalLoadCount);
    numericParameters.put("AD_UNIT_ID_UNLOADED_LOAD_COUNT", adUnitIdUnloadedLoadCount);

    // Caller parameters are merged before the switch, so for banners the screen info added below
    // overrides caller keys of the same name.
    if (params != null) {
      stringParameters.putAll(params.customParameters);
      numericParameters.putAll(params.adapterParameters);
    }

    switch (type) {
      case AD_UNIT_FORMAT_BANNER:
        addScreenInfo(stringParameters, numericParameters);
        eventType = EventType.EVENT_TYPE_BANNER_ADUNIT_LOAD;
        break;
      case AD_UNIT_FORMAT_REWARDED:
        eventType = EventType.EVENT_TYPE_REWARDED_ADUNIT_LOAD;
        break;
      case AD_UNIT_FORMAT_INTERSTITIAL:
        eventType = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD;
        break;
      // Formats without a mapped event type send nothing.
      default:
        return;
    }
    sendEvent(eventType, placementId, null, stringParameters, numericParameters);
  }

  /**
   * Track that an AdUnit has been successfully created
   *
   * @param type The type of ad being loaded
   * @param placementId The placement id for this event
   * @param params Any event parameters to send with the event. All parameters are optional.
   */
  public void trackAdUnitCreated(
      @NonNull final AdUnitFormat type,
      @Nullable final String placementId,
      @Nullable final EventParameters params) {

    EventType eventType;
    HashMap<String, String> stringParameters = new HashMap<>();
    HashMap<String, Integer> numericParameters = new HashMap<>();

    if (params != null) {
      stringParameters.putAll(params.customParameters);
      numericParameters.putAll(params.adapterParameters);
    }

    switch (type) {
      case AD_UNIT_FORMAT_BANNER:
        addScreenInfo(stringParameters, numericParameters);
        eventType = EventType.EVENT_TYPE_BANNER_ADUNIT_CREATED;
        break;
      case AD_UNIT_FORMAT_REWARDED:
        eventType = EventType.EVENT_TYPE_REWARDED_ADUNIT_CREATED;
        break;
      case AD_UNIT_FORMAT_INTERSTITIAL:
        eventType = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_CREATED;
        break;
      default:
        return;
    }
    sendEvent(eventType, placementId, null, stringParameters, numericParameters);
  }

  /**
   * Track that an AdUnit failed to load
   *
   * @param type The type of ad being loaded
   * @param placementId The placement id for this event
   * @param auctionId ID of the auction that this adapter is being requested for
   * @param loadError Error thrown from the adapter's load call
   * @param adUnitFailedToLoadTimeMillis Time taken for the load call to fail
   * @param params Any event parameters to send with the event. All parameters are optional.
   */
  public void trackLoadFailed(
      @NonNull final AdUnitFormat type,
      @Nullable final String placementId,
      @Nullable final String auctionId,
      @NonNull final LoadError loadError,
      final long adUnitFailedToLoadTimeMillis,
      @Nullable final EventParameters params) {
    EventType eventType;
    var stringParameters = new HashMap<String, String>();
    // The error enum is appended by its string form, e.g. "LOAD_ERROR_" followed by the constant's
    // name.
    stringParameters.put("ERROR_TYPE", "LOAD_ERROR_" + loadError);
    var numericParameters = new HashMap<String, Integer>();
    numericParameters.put(
        "AD_UNIT_FAILED_TO_LOAD_TIME_MS",
        (int) n0.c(adUnitFailedToLoadTimeMillis));

    if (params != null) {
      stringParameters.putAll(params.customParameters);
      numericParameters.putAll(params.adapterParameters);
    }

    switch (type) {
      case AD_UNIT_FORMAT_BANNER:
        addScreenInfo(stringParameters, numericParameters);
        eventType = EventType.EVENT_TYPE_BANNER_ADUNIT_LOAD_FAILED;
        break;
      case AD_UNIT_FORMAT_REWARDED:
        eventType = EventType.EVENT_TYPE_REWARDED_ADUNIT_LOAD_FAILED;
        break;
      case AD_UNIT_FORMAT_INTERSTITIAL:
        eventType = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_LOAD_FAILED;
        break;
      default:
        return;
    }
    sendEvent(eventType, placementId, auctionId, stringParameters, numericParameters);
  }

  /**
   * Track that an AdUnit has been shown
   *
   * @param type The type of ad being loaded
   * @param placementId The placement id for this event
   * @param auctionId The ID of the auction
   * @param adNetwork The adNetwork being shown
   * @param loadToShowTimeMillis Time taken for the ad to load before it can be shown
   */
  public void trackShow(
      @NonNull final AdUnitFormat type,
      @NonNull final String placementId,
      @NonNull final String auctionId,
      @NonNull final AdNetwork adNetwork,
      @NonNull final Enums.UsageType usageType,
      final long loadToShowTimeMillis) {

    EventType eventType;
    HashMap<String, String> stringParameters = new HashMap<>();
    stringParameters.put("USAGE_TYPE", getUsageTypeName(usageType));
    addAdNetworkInfo(stringParameters, adNetwork);

    HashMap<String, Integer> numericParameters = new HashMap<>();
    numericParameters.put(
        "AD_UNIT_LOADED_TO_SHOW_TIME_MS",
        (int) n0.c(loadToShowTimeMillis));

    switch (type) {
      case AD_UNIT_FORMAT_REWARDED:
        eventType = EventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW;
        break;
      case AD_UNIT_FORMAT_INTERSTITIAL:
        eventType = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW;
        break;
      // Banners and any other format have no show event and return without sending.
      default:
        return;
    }
    sendEvent(eventType, placementId, auctionId, stringParameters, numericParameters);
  }

  /**
   * Track that an AdUnit has failed to show
   *
   * @param type The type of ad being loaded
   * @param placementId The placement id for this event
   * @param auctionId The ID of the auction
   * @param lineItemId The line item ID being shown
   * @param adNetwork The ad network being shown
   * @param usageType The usage type
   * @param showError The thrown together with the SHOW_ERROR interface
   * @param errorMessage The string `error.getMessage()` from the exception thrown or issue caught
   */
  public void trackShowFailed(
      @NonNull final AdUnitFormat type,
      @NonNull final String placementId,
      @NonNull final String auctionId,
      @NonNull final String lineItemId,
      @NonNull final AdNetwork adNetwork,
      @NonNull final Enums.UsageType usageType,
      @NonNull final ShowError showError,
      @NonNull final String errorMessage) {

    EventType eventType;
    HashMap<String, String> stringParameters = x1.q("LINE_ITEM_ID", lineItemId);
    stringParameters.put("ERROR_TYPE", "SHOW_ERROR_" + showError);
    stringParameters.put("USAGE_TYPE", getUsageTypeName(usageType));
    stringParameters.put("ERROR_MESSAGE", errorMessage);
    addAdNetworkInfo(stringParameters, adNetwork);

    switch (type) {
      case AD_UNIT_FORMAT_REWARDED:
        eventType = EventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED;
        break;
      case AD_UNIT_FORMAT_INTERSTITIAL:
        eventType = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED;
        break;
      // Only rewarded and interstitial formats report show failures; every other format sends
      // nothing.
      default:
        return;
    }
    sendEvent(eventType, placementId, auctionId, stringParameters, null);
  }

  /**
   * Track that an AdUnit has failed to show
   *
   * @param type The type of ad being loaded
   * @param placementId The placement id for this event
   * @param auctionId The ID of the auction
   * @param lineItemId The line item ID being shown
   * @param adNetwork The ad network being shown
   * @param usageType The usage type
   * @param showError The thrown together with the SHOW_ERROR interface
   * @param errorMessage The string `error.getMessage()` from the exception thrown or issue caught
   */
  public void trackAdapterShowFailed(
      @NonNull final AdUnitFormat type,
      @NonNull final String placementId,
      @NonNull final String auctionId,
      @NonNull final String lineItemId,
      @NonNull final AdNetwork adNetwork,
      @NonNull final Enums.UsageType usageType,
      @NonNull final AdapterShowError showError,
      @NonNull final String errorMessage) {

    EventType eventType;
    HashMap<String, String> stringParameters = x1.q("LINE_ITEM_ID", lineItemId);
    stringParameters.put("ERROR_TYPE", "ADAPTER_SHOW_ERROR_" + showError);
    stringParameters.put("USAGE_TYPE", getUsageTypeName(usageType));
    stringParameters.put("ERROR_MESSAGE", errorMessage);
    addAdNetworkInfo(stringParameters, adNetwork);

    // Shares the event types of trackShowFailed; only the "ADAPTER_SHOW_ERROR_" prefix on
    // ERROR_TYPE tells the two apart.
    switch (type) {
      case AD_UNIT_FORMAT_REWARDED:
        eventType = EventType.EVENT_TYPE_REWARDED_ADUNIT_SHOW_FAILED;
        break;
      case AD_UNIT_FORMAT_INTERSTITIAL:
        eventType = EventType.EVENT_TYPE_INTERSTITIAL_ADUNIT_SHOW_FAILED;
        break;
      default:
        return;
    }
    sendEvent(eventType, placementId, auctionId, stringParameters, null);
  }

  /**
   * Sends an Event
   *
   * @param eventType An enum value indicating which type of event is being reported
   * @param placementId The placementId for this operation
   * @param auctionId The auction ID for this operation
   * @param stringParameters A map of string parameter names to string values
   * @param numericParameters A map of string parameter names to integer values
   */
  public void sendEvent(
      @NonNull final EventType eventType,
      @Nullable final String placementId,
      @Nullable final String auctionId,
      @Nullable final HashMap<String, String> stringParameters,
      @Nullable final HashMap<String, Integer> numericParameters) {

    // When disabled, nothing is built or posted, so no callback or log line is produced for the
    // event.
    if (!this.enabled) {
      return;
    }

    // Events without an auction still carry an auction id field, filled with the all-zero UUID
    // constant.
    String auction = auctionId == null ? NULL_AUCTION : auctionId;

    DiagnosticsEventBuilder builder = DiagnosticEvents$DiagnosticsEvent.newBuilder();
    builder.setPlatform(platform);
    // These casts assume the concrete provider types; another implementation of DeviceInfoService or
    // GameInfo would throw ClassCastException here, outside the try block.
    DeviceInfoProvider deviceInfoProvider = (DeviceInfoProvider) deviceInfo;
    builder.setSdkVersion(deviceInfoProvider.sdkVersion);
    builder.setDeviceInfo(deviceInfoProvider.getDeviceInfo().toProto());
    builder.setHasUnityPlayer(deviceInfoProvider.hasUnityPlayer);
    GameInfoImpl gameInfoImpl = (GameInfoImpl) gameInfo;
    builder.setGameId(gameInfoImpl.getGameId());
    builder.setGameName(gameInfoImpl.gameName);
    builder.setEventType(eventType);
    builder.setTimestamp(n0.d());
    builder.setAuctionId(auction);
    builder.setEventId(UUID.randomUUID().toString());
    builder.setSessionId(instantiationContext.config.sessionId);

    if (placementId != null) {
      builder.setPlacementId(placementId);
    }
    String bundleId = gameInfoImpl.appInfo.bundleId;
    if (bundleId != null) {
      builder.setBundleId(bundleId);
    }
    if (stringParameters != null) {
      // Drop parameters without a value
      Iterator<Map.Entry<String, String>> iterator = stringParameters.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry<String, String> entry = iterator.next();
        if (entry.getValue() == null || entry.getValue().isEmpty()) {
          // Only null and empty values are dropped; removing through the iterator avoids a
          // ConcurrentModificationException. This mutates the caller's map in place.
          iterator.remove();
        }
      }
      // A map that became empty after the filter is not attached, so the event carries no string
      // parameters at all.
      if (stringParameters.size() > 0) {
        builder.setStringParameters(stringParameters);
      }
    }
    if (numericParameters != null && numericParameters.size() > 0) {
      builder.setNumericParameters(numericParameters);
    }

    // Any failure while building or posting is logged and swallowed, so tracking never throws into
    // the caller.
    try {
      DiagnosticEvents$DiagnosticsEvent event = (DiagnosticEvents$DiagnosticsEvent) builder.build();
      // With no diagnostics endpoint configured the path is posted relative to an empty base, e.g.
      // just "/api/v2/diagnostic".
      String diagnosticsEndpoint =
          ((EndpointConfig) config).endpoints.get(ComponentType.DIAGNOSTICS);
      ((HttpTrackingService) httpClient).post(event.toByteArray(),
          (diagnosticsEndpoint == null ? "" : diagnosticsEndpoint) + "/api/v2/diagnostic",
          new DiagnosticEventCallback(this, eventType));
    } catch (Exception e) {
      MediationLogger.logError("Send Diagnostic Event Exception: ", e);
    }
  }

  /**
   * Tracks an adapter interface that could not be found for an ad network.
   *
   * <p>A report is sent only once per adapter interface and ad network.
   *
   * @param adapterClass class that is being looked for but couldn't be found.
   * @param placementId The placement id for this event
   * @param auctionId ID of the auction that this adapter is being requested for
   * @param adNetwork ID of the ad network being requested
   **/
  public synchronized void trackAdapterNotFound(
      @NonNull final Class<?> adapterClass,
      @Nullable final String placementId,
      @Nullable final String auctionId,
      @NonNull final AdNetwork adNetwork) {
    // The key joins class simple name and network name, e.g. "BannerAdapter" + "ADMOB" gives
    // "BannerAdapterADMOB", so each pair reports at most once.
    String key = adapterClass.getSimpleName() + adNetwork.name();
    if (reportedAdapters.contains(key)) {
      return;
    }
    reportedAdapters.add(key);

    HashMap<String, String> stringParameters = new HashMap<>();
    stringParameters.put("ADAPTER_INTERFACE", adapterClass.getSimpleName());
    addAdNetworkInfo(stringParameters, adNetwork);

    sendEvent(
        EventType.EVENT_TYPE_FAILED_TO_FIND_ADAPTER,
        placementId,
        auctionId,
        stringParameters,
        null);
  }

  /**
   * Tracks when adapter returns error when get bidding token.
   *
   * @param placementId The placement id for this event
   * @param adNetwork The ad network being used
   * @param adapterInitializationState The init state enum value
   * @param error The thrown together with the ADAPTER_ERROR interface
   * @param errorMessage The string `error.getMessage()` from the exception thrown or issue caught
   * @param timeElapsedMillis Time consumed from get token called until an exception is captured
   */
  public void trackHeaderBiddingTokenError(
      @NonNull String placementId,
      @NonNull AdNetwork adNetwork,
      @NonNull AdapterInitializationState adapterInitializationState,
      @NonNull HeaderBiddingError error,
      @NonNull String errorMessage,
      long timeElapsedMillis) {
    HashMap<String, String> stringParameters = new HashMap<>();

    addAdNetworkInfo(stringParameters, adNetwork);

    stringParameters.put("ERROR_TYPE", "HEADER_BIDDING_TOKEN_ERROR_" + error);
    stringParameters.put("ERROR_MESSAGE", errorMessage);
    stringParameters.put("ADAPTER_INITIALIZATION_STATE", adapterInitializationState.name());

    HashMap<String, Integer> numericParameters = new HashMap<>();
    numericParameters.put(
        "TOKEN_OPERATION_TIME_ELAPSED_IN_MILLISECONDS", (int) timeElapsedMillis);

    sendEvent(
        EventType.EVENT_TYPE_GET_HB_TOKEN_FAILED,
        placementId,
        null,
        stringParameters,
        numericParameters);
  }

  /**
   * Tracks when adapter returns error event
   *
   * @param placementId The placement id for this event
   * @param adUnitFormat Ad unit format which error occurred on
   * @param lineItemId The line item ID
   * @param adNetwork The ad network being used
   * @param showError The thrown together with the ADAPTER_ERROR interface
   * @param errorMessage The string `error.getMessage()` from the exception thrown or issue caught
   * @param loadTime Time spent for load call
   * @param params Any event parameters to send with the event
   */
  public void trackAdapterLoadError(
      @NonNull final String placementId,
      @NonNull final AdUnitFormat adUnitFormat,
      @Nullable final String lineItemId,
      @Nullable final String auctionId,
      @NonNull final AdNetwork adNetwork,
      @NonNull final AdapterError showError,
      @NonNull final String errorMessage,
      final long loadTime,
      @Nullable final EventParameters params) {
    HashMap<String, String> stringParameters = new HashMap<>();

    stringParameters.put("ERROR_TYPE", "ADAPTER_LOAD_ERROR_" + showError);
    stringParameters.put("ERROR_MESSAGE", errorMessage);
    // A null line item id is stored here and then removed by the empty-value filter in sendEvent.
    stringParameters.put("LINE_ITEM_ID", lineItemId);
    addAdNetworkInfo(stringParameters, adNetwork);

    HashMap<String, Integer> numericParameters = new HashMap<>();

    numericParameters.put(
        "ADAPTER_FAILED_TO_LOAD_TIME_MS",
        (int) n0.c(loadTime));

    if (adUnitFormat == AdUnitFormat.AD_UNIT_FORMAT_BANNER) {
      addScreenInfo(stringParameters, numericParameters);
    }

    // Caller parameters are added last, so they override any built-in key with the same name.
    if (params != null) {
      stringParameters.putAll(params.customParameters);
      numericParameters.putAll(params.adapterParameters);
    }

    sendEvent(
        EventType.EVENT_TYPE_ADAPTER_LOAD_FAILED,
        placementId,
        auctionId,
        stringParameters,
        numericParameters);
  }

  /**
   * Adds Ad Network information for the SDK and ad network
   *
   * @param parameters String parameters to send with the event
   * @param adNetwork The ad newtork to log information about
   */
  public static void addAdNetworkInfo(
      @NonNull HashMap<String, String> parameters, @Nullable AdNetwork adNetwork) {
    AdapterSummary adapterInformation =
        adNetwork != null ? MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(adNetwork) : null;
    // Without a network the name is "UNKNOWN" and both versions become the literal text "null",
    // which is non-empty and so survives the filter in sendEvent.
    String adNetworkName = adNetwork == null ? "UNKNOWN" : TrackingManager.toAdapterName(adNetwork);
    parameters.put("AD_NETWORK_NAME", adNetworkName);
    parameters.put(
        "ADAPTER_VERSION",
        adapterInformation == null ? "null" : adapterInformation.adapterSDKVersion);
    parameters.put(
        "AD_NETWORK_SDK_VERSION",
        adapterInformation == null ? "null" : adapterInformation.adNetworkSDKVersion);
  }

  /**
   * Adds adapter parameters, each key prefixed with "ADAPTER_PARAMETER "
   *
   * @param parameters String parameters to send with the event
   * @param adapterParameters The adapter parameters to add
   */
  public static void addAdapterParameters(
      @NonNull HashMap<String, String> parameters,
      @NonNull Map<String, String> adapterParameters) {
    for (Map.Entry<String, String> entry : adapterParameters.entrySet()) {
      // Keys are prefixed with "ADAPTER_PARAMETER " including the space; a null value is dropped
      // later by sendEvent.
      parameters.put("ADAPTER_PARAMETER " + entry.getKey(), entry.getValue());
    }
  }

  /**
   * Adds a string for Screen Orientation
   *
   * @param stringParameters String parameters to send with the event
   * @param numericParameters Numeric parameters to send with the event
   */
  public void addScreenInfo(
      @NonNull HashMap<String, String> stringParameters,
      @NonNull HashMap<String, Integer> numericParameters) {
    DeviceScreenOrientation orientation;

    DeviceInfoProvider deviceInfoProvider = (DeviceInfoProvider) deviceInfo;
    int currentOrientation = deviceInfoProvider.context.getResources().getConfiguration().orientation;
    switch (currentOrientation) {
      case Configuration.ORIENTATION_PORTRAIT:
        orientation = DeviceScreenOrientation.PORTRAIT;
        break;
      case Configuration.ORIENTATION_LANDSCAPE:
        orientation = DeviceScreenOrientation.LANDSCAPE;
        break;
      default:
        orientation = DeviceScreenOrientation.OTHER;
        break;
    }

    stringParameters.put("SCREEN_ORIENTATION", orientation.name());
    // The density is sent as text as well, even when it is zero.
    stringParameters.put("PX_CONVERSION_RATE", String.valueOf(deviceInfoProvider.density));
    // A zero density would make the division produce Infinity or NaN, so the raw pixel size is
    // sent instead of the scaled size.
    boolean densityIsZero = deviceInfoProvider.density == 0.0f;
    numericParameters.put(
        "SCREEN_WIDTH",
        densityIsZero ? deviceInfoProvider.screenWidth :(int) (deviceInfoProvider.screenWidth / deviceInfoProvider.density));
    densityIsZero = deviceInfoProvider.density == 0.0f;
    numericParameters.put(
        "SCREEN_HEIGHT",
        densityIsZero ? deviceInfoProvider.screenHeight :(int) (deviceInfoProvider.screenHeight / deviceInfoProvider.density));
  }

  /**
   * Tracks when the instantiation service returns a non 2xx response code
   *
   * @param placementId The placement id for this event
   * @param endpoint The endpoint that was requested against
   * @param responseStatusCode The response code code received
   */
  public void trackInstantiationHttpError(
      @Nullable final String placementId,
      @NonNull final String endpoint,
      final int responseStatusCode) {
    HashMap<String, Integer> numericParameters = new HashMap<>();
    // Unlike trackHttpError, no error message is attached, only the status code and URL.
    numericParameters.put("STATUS_CODE", responseStatusCode);

    HashMap<String, String> stringParameters = new HashMap<>();
    stringParameters.put("URL", endpoint);

    sendEvent(
        EventType.EVENT_TYPE_INSTANTIATION_SERVICE_HTTP_ERROR,
        placementId,
        null,
        stringParameters,
        numericParameters);
  }

  /**
   * Convert the UsageType enum to its event string.
   *
   * @param usageType the enum to convert.
   * @return the converted usage type.
   */
  public static String getUsageTypeName(@NonNull Enums.UsageType usageType) {
    // Any constant not listed here, including ones added later, maps to "USAGE_TYPE_UNKNOWN".
    switch (usageType) {
      case USAGE_TYPE_TRADITIONAL:
        return "USAGE_TYPE_TRADITIONAL";
      case USAGE_TYPE_HEADER_BIDDER:
        return "USAGE_TYPE_HEADER_BIDDER";
      default:
        return "USAGE_TYPE_UNKNOWN";
    }
  }
}
