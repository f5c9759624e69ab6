/*
 * Builds and sends mediation analytics events: line item, waterfall, initialization and ad unit
 * events. Each is assembled as a protobuf builder filled from game info, the instantiation
 * session, device info and, where relevant, the ad unit configuration. Every send method wraps its
 * builder in an EventSendAction tagged with an event kind, pairs it with a matching callback, and
 * hands both to the retry manager under an id made of event type plus endpoint. The callbacks call
 * the static report methods here, which pass HTTP errors and send failures to the diagnostic
 * reporter.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.ComponentType;
import com.unity3d.mediation.EndpointConfig;
import com.unity3d.mediation.SdkSettings;
import com.unity3d.mediation.deviceinfo.DeviceInfoProvider;
import com.unity3d.mediation.gameinfo.GameInfo;
import com.unity3d.mediation.gameinfo.GameInfoImpl;
import com.unity3d.mediation.instantiationservice.InstantiationContext;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.retrymanager.DefaultRetryManager;
import com.unity3d.mediation.retrymanager.RetryManager;
import com.unity3d.mediation.retrymanager.RetryPolicy;
import com.unity3d.mediation.tracking.v2.proto.AdUnitEventBuilder;
import com.unity3d.mediation.tracking.v2.proto.AdUnitEventType;
import com.unity3d.mediation.tracking.v2.proto.InitializationEventBuilder;
import com.unity3d.mediation.tracking.v2.proto.InitializationEventType;
import com.unity3d.mediation.tracking.v2.proto.LineItemAction;
import com.unity3d.mediation.tracking.v2.proto.LineItemEventBuilder;
import com.unity3d.mediation.tracking.v2.proto.Platform;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$AdUnitEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$InitializationEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$LineItemEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingEvents$WaterfallEvent;
import com.unity3d.mediation.tracking.v2.proto.TrackingUsageType;
import com.unity3d.mediation.tracking.v2.proto.WaterfallEventBuilder;
import com.unity3d.mediation.tracking.v2.proto.WaterfallEventType;

import java.util.UUID;

import kotlinx.coroutines.n0;

import okhttp3.Response;

public final class TrackingManager implements EventTracker {

    public final SdkSettings settings;

    public final InstantiationContext instantiationService;

    /**
     * Used only through EventSendAction, which casts it to TrackingServiceImpl to send serialized
     * events.
     */
    public final TrackingService transport;

    /**
     * The report methods cast this to DiagnosticEventReporter, so it must be that type.
     */
    public final TrackingListener resultReporter;

    public final DeviceInfoProvider deviceInfo;

    public final GameInfo gameInfo;

    public final RetryManager retryManager;

    /**
     * The ad unit and initialization callbacks pass this in the id slots their events do not fill.
     */
    static final String NIL_UUID = "00000000-0000-0000-0000-000000000000";

    /**
     * The four line item senders differ only in the LineItemAction they pass. A null network is
     * reported under the name of AdNetwork.UNKNOWN.
     */
    public final void sendLineItemImpression(
            String auctionId,
            AdNetwork network,
            InstanceIdSource source,
            String placementId,
            String contentHash,
            Enums.UsageType mediationType,
            int auctionPosition) {
        sendLineItemEvent(auctionId, toAdapterName(network), LineItemAction.LINE_ITEM_ACTION_IMPRESSION, source, placementId, contentHash, mediationType ,auctionPosition);
    }

    public final void sendLineItemClick(
            String auctionId,
            AdNetwork network,
            InstanceIdSource source,
            String placementId,
            String contentHash,
            Enums.UsageType mediationType,
            int auctionPosition) {
        sendLineItemEvent(auctionId, toAdapterName(network), LineItemAction.LINE_ITEM_ACTION_CLICK, source, placementId, contentHash, mediationType, auctionPosition);
    }

    public final void sendLineItemAdShown(
            String auctionId,
            AdNetwork network,
            InstanceIdSource source,
            String placementId,
            String contentHash,
            Enums.UsageType mediationType,
            int auctionPosition) {
        sendLineItemEvent(auctionId, toAdapterName(network), LineItemAction.LINE_ITEM_ACTION_AD_SHOWN, source, placementId, contentHash, mediationType, auctionPosition);
    }

    public final void sendLineItemComplete(
            String auctionId,
            AdNetwork network,
            InstanceIdSource source,
            String placementId,
            String contentHash,
            Enums.UsageType mediationType,
            int auctionPosition) {
        sendLineItemEvent(auctionId, toAdapterName(network), LineItemAction.LINE_ITEM_ACTION_COMPLETE, source, placementId, contentHash, mediationType, auctionPosition);
    }

    /**
     * Returns the enum name of the network, so the event's adNetwork field is never null; a null
     * input maps to UNKNOWN.
     */
    public static String toAdapterName(AdNetwork network) {
        if (network == null) {
            return AdNetwork.UNKNOWN.name();
        } else {
            return network.name();
        }
    }

    /**
     * Collects identifiers from game info, the session config, device info and the configuration
     * wrapper, then fills a line item event builder. It queues the event with the retry manager
     * under the per-attempt policy. Both gameInfo and source are cast to concrete types, so other
     * implementations throw ClassCastException.
     */
    public final void sendLineItemEvent(
            String auctionId,
            String adapterNetwork,
            LineItemAction action,
            InstanceIdSource source,
            String placementId,
            String contentHash,
            Enums.UsageType usageType,
            int auctionPosition) {
        GameInfoImpl gameInfoImpl = (GameInfoImpl) gameInfo;
        String gameId = gameInfoImpl.getGameId();
        // The game session id may be null; in that case it is left unset in the event.
        String sessionId = gameInfoImpl.gameSession.id;
        String endpoint = getTrackingUrl() + "/api/v1/lineitemevent";
        // Named waterfallId but holds the configuration's instance id. It becomes both the event's
        // instance id and the id reported on errors.
        String waterfallId = ((ConfigurationWrapper) source).instanceId();

        TrackingUsageType type;
        // Maps by ordinal position in Enums.UsageType: ordinal 1 becomes traditional, 2 becomes
        // header bidder, and 0 or any other value becomes unknown. Reordering that enum therefore
        // changes the mapping.
        switch (usageType.ordinal()) {
            case 1 -> type = TrackingUsageType.USAGE_TYPE_TRADITIONAL;
            case 2 -> type = TrackingUsageType.USAGE_TYPE_HEADER_BIDDER;
            default -> type = TrackingUsageType.USAGE_TYPE_UNKNOWN;
        }

        LineItemEventBuilder builder = TrackingEvents$LineItemEvent.newBuilder();
        builder.setPlatform(Platform.PLATFORM_ANDROID);
        // Timestamp and event id are fixed in the builder now, so every send attempt of this event
        // carries the same values.
        builder.setTimestamp(n0.d());
        builder.setEventId(UUID.randomUUID().toString());
        builder.setSessionId(instantiationService.config.sessionId);
        builder.setGameId(gameId);
        builder.setBundleId(gameInfoImpl.bundleId);
        builder.setAdUnitId(placementId);
        builder.setAuctionId(auctionId);
        builder.setAdNetwork(adapterNetwork);
        builder.setAction(action);
        builder.setMedConfigId(((ConfigurationWrapper) source).configurationResponse.getSourceVersions().getMedConfigId());
        builder.setInstanceId(waterfallId);
        builder.setWaterfallId(((ConfigurationWrapper) source).configurationResponse.getAdUnit().getWaterfall().getWaterfallId());
        builder.setSdkVersion(deviceInfo.sdkVersion);
        builder.setContentHash(contentHash);
        builder.setUsageType(type);
        builder.setAbVariantId(((ConfigurationWrapper) source).configurationResponse.getAdUnit().getWaterfall().getAbVariantId());
        builder.setAuctionPosition(auctionPosition);

        if (sessionId != null) {
            builder.setGameSessionId(sessionId);
        }
        // Kind 2 tells EventSendAction to build a LineItemEvent from this builder.
        EventSendAction sendAction = new EventSendAction(this, builder, endpoint, 2);

        // The retry id joins the action name and the endpoint. For example, LINE_ITEM_ACTION_CLICK
        // with base B gives "LINE_ITEM_ACTION_CLICK - B/api/v1/lineitemevent", so all clicks sent
        // to one endpoint share an id.
        String id = action.name() + " - " + endpoint;
        LineItemEventCallback callback = new LineItemEventCallback(this, waterfallId, placementId, adapterNetwork, action, source, endpoint);
        // Every sender here uses PER_ATTEMPT; retry timing and scheduling are left to the retry
        // manager.
        retryManager.execute(sendAction, id, callback, RetryPolicy.PER_ATTEMPT);
    }

    /**
     * Fills a waterfall event from the same sources as line item events, adding the waterfall type
     * and auction attempts. It is queued as kind 0 with a WaterfallEventCallback.
     */
    public final void sendWaterfallEvent(
            WaterfallEventType type,
            InstanceIdSource source,
            String adUnitId,
            String auctionId,
            int auctionAttempts) {
        GameInfoImpl gameInfoImpl = (GameInfoImpl) gameInfo;
        String gameId = gameInfoImpl.getGameId();
        String sessionId = gameInfoImpl.gameSession.id;
        String endpoint = getTrackingUrl() + "/api/v1/waterfallevent";
        String waterfallId = ((ConfigurationWrapper) source).instanceId();

        WaterfallEventBuilder builder = TrackingEvents$WaterfallEvent.newBuilder();
        builder.setPlatform(Platform.PLATFORM_ANDROID);
        builder.setTimestamp(n0.d());
        builder.setEventId(UUID.randomUUID().toString());
        builder.setSessionId(instantiationService.config.sessionId);
        builder.setGameId(gameId);
        builder.setBundleId(gameInfoImpl.bundleId);
        builder.setAdUnitId(adUnitId);
        builder.setType(type);
        builder.setMedConfigId(((ConfigurationWrapper) source).configurationResponse.getSourceVersions().getMedConfigId());
        builder.setInstanceId(waterfallId);
        // The waterfall and A/B variant ids come from the configuration's ad unit waterfall, which
        // is separate from the instance id set above.
        builder.setWaterfallId(((ConfigurationWrapper) source).configurationResponse.getAdUnit().getWaterfall().getWaterfallId());
        builder.setSdkVersion(deviceInfo.sdkVersion);
        builder.setAuctionId(auctionId);
        builder.setAbVariantId(((ConfigurationWrapper) source).configurationResponse.getAdUnit().getWaterfall().getAbVariantId());
        builder.setAuctionAttempts(auctionAttempts);

        if (sessionId != null) {
            builder.setGameSessionId(sessionId);
        }

        // Kind 0 selects the WaterfallEvent branch when the action runs.
        EventSendAction sendAction = new EventSendAction(this, builder, endpoint, 0);

        String id = type.name() + " - " + endpoint;
        WaterfallEventCallback callback = new WaterfallEventCallback(this, waterfallId, adUnitId, type, source, endpoint);
        retryManager.execute(sendAction, id, callback, RetryPolicy.PER_ATTEMPT);
    }

    /**
     * Sends an app-level initialization event, queued as kind 1. It carries no ad unit, auction or
     * configuration fields, only game, session, platform and SDK data.
     */
    public final void sendInitializationEvent(InitializationEventType type) {
        GameInfoImpl gameInfoImpl = (GameInfoImpl) gameInfo;
        String gameId = gameInfoImpl.getGameId();
        String sessionId = gameInfoImpl.gameSession.id;
        String endpoint = getTrackingUrl() + "/api/v1/initializationevent";

        InitializationEventBuilder builder = TrackingEvents$InitializationEvent.newBuilder();
        builder.setGameId(gameId);
        builder.setBundleId(gameInfoImpl.bundleId);
        builder.setPlatform(Platform.PLATFORM_ANDROID);
        builder.setType(type);
        builder.setEventId(UUID.randomUUID().toString());
        builder.setTimestamp(n0.d());
        builder.setSessionId(instantiationService.config.sessionId);
        builder.setSdkVersion(deviceInfo.sdkVersion);

        if (sessionId != null) {
            builder.setGameSessionId(sessionId);
        }

        EventSendAction sendAction = new EventSendAction(this, builder, endpoint, 1);

        String id = type.name() + " - " + endpoint;
        // The game id serves as the callback's appId, which is used only for logging.
        AppEventCallback callback = new AppEventCallback(this, gameId, type, endpoint);
        retryManager.execute(sendAction, id, callback, RetryPolicy.PER_ATTEMPT);
    }

    /**
     * Sends an ad unit event keyed by placement id and auction id. It is queued as kind 3, which
     * EventSendAction handles in its default branch.
     */
    public final void sendAdUnitEvent(
            String placementId,
            AdUnitEventType type,
            String auctionId) {
        GameInfoImpl gameInfoImpl = (GameInfoImpl) gameInfo;
        String gameId = gameInfoImpl.getGameId();
        String sessionId = gameInfoImpl.gameSession.id;
        String endpoint = getTrackingUrl() + "/api/v1/adunitevent";

        AdUnitEventBuilder builder = TrackingEvents$AdUnitEvent.newBuilder();
        builder.setGameId(gameId);
        builder.setBundleId(gameInfoImpl.bundleId);
        builder.setPlatform(Platform.PLATFORM_ANDROID);
        builder.setAdUnitId(placementId);
        builder.setType(type);
        builder.setEventId(UUID.randomUUID().toString());
        builder.setTimestamp(n0.d());
        builder.setSessionId(instantiationService.config.sessionId);
        builder.setSdkVersion(deviceInfo.sdkVersion);
        builder.setAuctionId(auctionId);

        if (sessionId != null) {
            builder.setGameSessionId(sessionId);
        }

        EventSendAction sendAction = new EventSendAction(this, builder, endpoint, 3);

        String id = type.name() + " - " + endpoint;
        AdUnitEventCallback callback = new AdUnitEventCallback(this, placementId, type, endpoint);
        retryManager.execute(sendAction, id, callback, RetryPolicy.PER_ATTEMPT);
    }

//
// Endpoints
//

    public final String getTrackingUrl() {
        // Reads the tracking base URL from the endpoint map; settings must be an EndpointConfig
        // for this cast to succeed.
        String trackingUrl = ((EndpointConfig) settings).endpoints.get(ComponentType.TRACKING);

        // A missing entry becomes an empty base, so callers never concatenate null into an
        // endpoint.
        if (trackingUrl == null) {
            trackingUrl = "";
        }
        return trackingUrl;
    }

//
// Tracking Callbacks
//

    public static void reportFailure(
            TrackingManager tracking,
            String adUnitId,
            String waterfallId,
            String endpoint,
            Exception e) {
        ((DiagnosticEventReporter) tracking.resultReporter).trackHttpError(0, adUnitId, waterfallId, endpoint, e.toString());
    }

    /**
     * The status code and message come from the received response, for example 503 with its reason
     * phrase. reportFailure above has no response, so it uses status 0 and the exception text
     * instead.
     */
    public static void reportResponse(
            TrackingManager tracking,
            String adUnitId,
            String waterfallId,
            String endpoint,
            Response response) {
        ((DiagnosticEventReporter) tracking.resultReporter).trackHttpError(response.code(), adUnitId, waterfallId, endpoint, response.message());
    }

    /**
     * Only stores collaborators and checks nothing, so null arguments surface later when a send
     * method uses them.
     */
    public TrackingManager(SdkSettings settings,
                    InstantiationContext instantiationService,
                    TrackingService transport,
                    TrackingListener resultReporter,
                    DeviceInfoProvider deviceInfo,
                    GameInfo gameInfo,
                    RetryManager retryManager) {
        this.settings = settings;
        this.instantiationService = instantiationService;
        this.transport = transport;
        this.resultReporter = resultReporter;
        this.deviceInfo = deviceInfo;
        this.gameInfo = gameInfo;
        this.retryManager = retryManager;
    }
}
