/*
 * Reacts to SDK events and starts measurements in one of three modes, fixed by the constructor: 0
 * is trace route, 1 is ping and 2 is video. The mode decides what player and state3 hold: Lazy
 * suppliers in modes 0 and 1, and a RadioStateTracker plus the latest SyncTrigger in mode 2. In
 * modes 0 and 1, onEvent filters events and passes the work to checkCondition as an SdkTaskRunner
 * after clearing the cache. In mode 2, onEvent posts each event to the main thread. input drives
 * video playback by replacing the player's playlist with one URL, preparing the player and setting
 * it to play.
 */
package com.zalrobex.min.sdk;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.receiver.ActionLambda;
import com.zalrobex.min.sdk.ResultCallback;
import app.datetime.ZonedMoment;
import looper.LooperHandler;
import looper.LooperMessage;
import mediasource.MediaTimeline;
import mediasource.OrderShuffler;
import mediasource.StreamSource;
import playback.FocusController;
import playback.HolderTimeline;
import playback.MediaEntry;
import playback.MediaEntryBuilder;
import playback.PlaybackSnapshot;
import playback.PlayerCore;
import playback.PlayerFacade;
import playback.PlayerWorker;
import playback.SetSourcesMessage;
import playback.SourceHolder;
import playback.SourceSnapshot;
import playback.TimeConversion;
import playerror.SeekPositionException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.Lazy;
import executor.SdkExecutor;
import kotlin.collections.CollectionsKt;

/**
 * Event-driven measurement controller for trace route, ping and video modes.
 * The video mode plays a URL through the player and tracks its playback session.
 */
public final class StreamPlaybackController extends EventConditionController {

    /**
     * Checked with isRunning before modes 0 and 1 act on any event; while it reports not running,
     * those events are dropped.
     */
    public final ConnectionProvider2 cellData;
    /**
     * Set once by the constructor that was chosen. Any value other than 0 or 1 takes the default,
     * main-thread branch of onEvent.
     */
    public final int mode;
    /**
     * In mode 0, a Lazy that onEvent resolves to a RemoteConfigManager. In mode 1, a Lazy from
     * ServiceProvider3 selector 3. In mode 2, the RadioStateTracker that input drives.
     */
    public final Object player;
    /**
     * In mode 0, a Lazy that onEvent resolves to a TraceRouteManager to read its running flag. In
     * mode 1, a Lazy from DependencyProvider. In mode 2, the SyncTrigger passed to the latest
     * input, or Unknown before any input.
     */
    public Serializable state3;

    /**
     * Only bits 0x10 and 0x20 of priority are read here. The load task is built with the resolved
     * arguments and handed to SdkExecutor together with the controller.
     */
    public static void start(StreamPlaybackController controller,
                             MeasurementRequest measureType,
                             String videoUrl,
                             ResultCallback detectFlag,
                             UpnpDevice connectionInfoProvider,
                             ResultPayload logSyncPolicy,
                             ErrorResponse logPayload,
                             int priority) {
        // Bits 0x10 and 0x20 request the default (null) for the optional arguments
        ResultPayload resolvedLogSyncPolicy = (priority & 0x10) != 0 ? null : logSyncPolicy;
        // For example, priority 0x30 drops both the log sync policy and the log payload, while
        // 0x10 drops only the policy. Other bits change nothing here.
        ErrorResponse resolvedLogPayload = (priority & 0x20) != 0 ? null : logPayload;
        SyncTaskLambda loadResult = new SyncTaskLambda(
                measureType,
                videoUrl,
                connectionInfoProvider,
                resolvedLogSyncPolicy,
                resolvedLogPayload,
                detectFlag,
                0
        );
        // The load task and this controller travel together to SdkExecutor; the task is not run
        // directly here.
        ActionCallback callback = new ActionCallback(loadResult, controller);
        executor.SdkExecutor.execute(controller, callback);
    }

    @Override
    public final void onEvent(Object event) {
        // Every branch returns without doing anything unless its conditions hold.
        switch (this.mode) {
            case 0: {
                // Trace route mode acts only while the connection is running and the event is a
                // SettingsProvider that reports itself active; any other event is ignored.
                if (this.cellData.isRunning()
                        && ((event instanceof SettingsProvider)
                        && ((SettingsProvider) event).isActive())) {
                    SyncTrigger reason = SyncTrigger.SdkAuto;
                    // Takes the latest settings payload, cast to UpnpDevice. Resolving the Lazy
                    // creates the RemoteConfigManager on first use.
                    UpnpDevice pingAlarm = (UpnpDevice)
                            ((RemoteConfigManager) ((Lazy) this.player).getValue())
                                    .getSettings().getLatest().payload;
                    // The action is built before the running check so that both paths below share
                    // it.
                    ActionLambda checkTransition = new ActionLambda(
                            pingAlarm, this, reason, 3);
                    // The cache is cleared on both paths, before the action is either queued or
                    // run.
                    this.clearCache();
                    // When no trace route is running, the action is queued through checkCondition.
                    // Otherwise it is invoked at once with FALSE.
                    if (!((TraceRouteManager) ((Lazy) this.state3).getValue()).running) {
                        this.checkCondition(new SdkTaskRunner(7, checkTransition, reason));
                        return;
                    }
                    checkTransition.invoke(Boolean.FALSE);
                    return;
                }
                return;
            }
            case 1: {
                // Ping mode filters while running. Power, on/off and call events pass only in
                // their active form: PowerOn, ACTIVE, or an off-hook call. NetworkInfo4,
                // ActivityType, SettingsProvider and AlarmType2 events pass unconditionally.
                if (this.cellData.isRunning()) {
                    Object obj = event;
                    if (obj instanceof PowerState) {
                        if (event != PowerState.PowerOn) {
                            return;
                        }
                    } else if (obj instanceof OnOffState) {
                        if (event != OnOffState.ACTIVE) {
                            return;
                        }
                    } else if (obj instanceof CallStateChange) {
                        if (!(((CallStateChange) event).state instanceof OffhookCallEvent)) {
                            return;
                        }
                    } else if (obj instanceof CallState) {
                        boolean isCall = (CallState) event instanceof OffhookCallEvent;
                        if (!isCall) {
                            return;
                        }
                    } else if (!(obj instanceof NetworkInfo4)
                            && !(obj instanceof ActivityType)
                            && !(obj instanceof SettingsProvider)
                            && !(obj instanceof AlarmType2)) {
                        // EmptyResult2 is the only event that runs with the SdkManual trigger, and
                        // it passes a ForwardingSnapshot of this controller as its provider info.
                        // Any other unlisted event type is ignored.
                        if (obj instanceof EmptyResult2) {
                            SyncTrigger reason = SyncTrigger.SdkManual;
                            ProviderInfo2 providerInfo2 =
                                    (ProviderInfo2) this.store.loadSnapshot();
                            ForwardingSnapshot forwarded =
                                    new ForwardingSnapshot(this);
                            IpVersionPingHandler resetAllGroups =
                                    new IpVersionPingHandler(this, forwarded, reason);
                            this.clearCache();
                            this.checkCondition(new SdkTaskRunner(12, resetAllGroups, reason));
                            return;
                        }
                        return;
                    }
                    // Events that passed the filter above run with the SdkAuto trigger and the
                    // stored snapshot as provider info.
                    SyncTrigger reason = SyncTrigger.SdkAuto;
                    ProviderInfo2 providerInfo2 =
                            (ProviderInfo2) this.store.loadSnapshot();
                    IpVersionPingHandler resetAllGroups =
                            new IpVersionPingHandler(this, providerInfo2, reason);
                    // As in trace route mode, the cache is cleared before the task is handed to
                    // checkCondition.
                    this.clearCache();
                    this.checkCondition(new SdkTaskRunner(12, resetAllGroups, reason));
                    return;
                }
                return;
            }
            default: {
                // Video mode applies no filter. Every event is posted to the main looper as a
                // DeferredTask, so it is handled later on the main thread, not on the caller's
                // thread.
                Looper looper = Looper.getMainLooper();
                Handler mainHandler = new Handler(looper);
                mainHandler.post(new DeferredTask(0, this, event));
                return;
            }
        }
    }

    public void input(String url, boolean replaceFlag, StreamConfig triggerReason, SyncTrigger streamInfo) {
        // Only the video constructor stores a RadioStateTracker in player. In other modes player
        // is a Lazy, and this cast throws.
        RadioStateTracker internalState = (RadioStateTracker) this.player;
        // A session that is already playing is kept unless replaceFlag is set. For example, busy
        // true with replaceFlag false returns before state3, the listeners or the player change.
        boolean busy = internalState.isPlaybackActive();
        if (busy && !replaceFlag) {
            return;
        }
        // The trigger is recorded before the listeners are told, so it stays set even if a
        // listener throws.
        this.state3 = streamInfo;
        boolean isLive = triggerReason.isLive();
        ArrayList listeners = internalState.listeners;
        int idx = 0;
        // The size is read once, so a listener added while notifying is not called in this pass.
        for (int count = listeners.size(); idx < count; ) {
            Object phaseProgress = listeners.get(idx);
            idx++;
            ((Listener) phaseProgress).onMessage(url);
        }
        // The new session becomes currentState and starts in Idle, with its initial and last
        // stamps equal to the moment it entered that state.
        PlaybackSession newStream = new PlaybackSession(internalState, url, isLive);
        internalState.currentState = newStream;
        ZonedMoment enteredAt = new ZonedMoment(true);
        newStream.transitionTo(PlaybackState.Idle, enteredAt);
        newStream.initialStamp = enteredAt;
        newStream.lastStamp = enteredAt;
        // Throws NullPointerException if defaultProvider is unset, before the player is touched.
        internalState.defaultProvider.getClass();

        // Replace the playlist with a single item built from the URL
        PlayerFacade player = internalState.getStateMachine();
        MediaEntryBuilder importerB = new MediaEntryBuilder();
        // The built item carries only the parsed URI.
        importerB.uri = Uri.parse(url);
        MediaEntry mediaItem = importerB.build();
        player.getClass();
        List mediaItems = Collections.singletonList(mediaItem);
        player.verifyThread();
        PlayerCore playlist = player.core;
        ArrayList storeTable = playlist.holderSnapshots;
        ArrayList mediaSourceHolders = new ArrayList<>();
        // One source is created per media item; with the singleton list that is exactly one.
        for (int i = 0; i < mediaItems.size(); i++) {
            mediaSourceHolders.add(playlist.sourceFactory.createSource((MediaEntry) mediaItems.get(i)));
        }
        playlist.getCurrentWindowIndex();
        playlist.getCurrentPosition();
        playlist.pendingOperationAcks++;
        // Any existing holders are removed before the new ones are inserted at indices starting
        // from 0.
        if (!storeTable.isEmpty()) {
            playlist.removeHolders(storeTable.size());
        }
        ArrayList holders = new ArrayList<>();
        for (int i = 0; i < mediaSourceHolders.size(); i++) {
            StreamSource mediaSourceHolder = (StreamSource) mediaSourceHolders.get(i);
            boolean useLazyPreparation = playlist.useLazyPreparation;
            // Each holder wraps its source with the core's lazy-preparation setting. A snapshot of
            // its uid and timeline is stored in the same position in storeTable.
            SourceHolder timelineHolder = new SourceHolder(mediaSourceHolder, useLazyPreparation);
            holders.add(timelineHolder);
            MediaTimeline timeline = timelineHolder.mediaSource.timeline;
            Object uid = timelineHolder.uid;
            storeTable.add(i, new SourceSnapshot(uid, timeline));
        }
        // The shuffle order grows by the number of new holders, which here is one.
        playlist.shuffleOrder = playlist.shuffleOrder.cloneAndInsert(holders.size());
        HolderTimeline expectedTimeline = new HolderTimeline(storeTable, playlist.shuffleOrder);
        boolean empty = expectedTimeline.isEmpty();
        int windowCount = expectedTimeline.windowCount;
        if (!empty && -1 >= windowCount) {
            throw new SeekPositionException();
        }
        // The start window is the first one in non-shuffled order. A result of -1 is treated below
        // as having no start window.
        int startIndex = expectedTimeline.getFirstWindowIndex(false);
        PlaybackSnapshot playbackInfoX = playlist.maskTimelineAndPosition(playlist.playbackInfo, expectedTimeline,
                playlist.maskWindowPosition(expectedTimeline, startIndex, -9223372036854775807L));
        int nextState = playbackInfoX.playbackState;
        int endedState = 4;
        // The state is kept when there is no start window or when the state is already 1.
        // Otherwise it becomes 2 when the start window lies inside a non-empty timeline, and 4 if
        // not. For example, startIndex 0 with one window gives 2.
        if (startIndex != -1 && nextState != 1) {
            if (!expectedTimeline.isEmpty() && startIndex < windowCount) {
                nextState = 2;
            } else {
                nextState = 4;
            }
        }
        PlaybackSnapshot maskedInfo = playbackInfoX.copyWithPlaybackState(nextState);
        PlayerWorker internalPlayerHandler = playlist.internalPlayer;
        long startPositionUs = TimeConversion.msToUs(-9223372036854775807L);
        OrderShuffler shuffleOrder = playlist.shuffleOrder;
        // The new holders, shuffle order, start index and start position go to the worker's
        // handler as message 17. The masked playback info is then applied on the core itself.
        internalPlayerHandler.handler.obtainMessage(17,
                new SetSourcesMessage(holders, shuffleOrder, startIndex, startPositionUs)).sendToTarget();
        // A position discontinuity is reported only when the period uid changes and the old
        // timeline was not empty.
        boolean positionDiscontinuity = !playlist.playbackInfo.periodId.periodUid.equals(maskedInfo.periodId.periodUid)
                && !playlist.playbackInfo.timeline.isEmpty();
        playlist.updatePlaybackInfo(maskedInfo, 0, 1, positionDiscontinuity, 4,
                playlist.getCurrentPositionUs(maskedInfo));

        // Prepare the player
        PlayerFacade preparedPlayer = internalState.getStateMachine();
        preparedPlayer.verifyThread();
        PlayerCore preparedCore = preparedPlayer.core;
        preparedPlayer.verifyThread();
        boolean playWhenReady = preparedCore.playbackInfo.playWhenReady;
        // Focus is updated for state 2 with the current playWhenReady. Reason 2 is passed only
        // when playWhenReady is true and the focus result is not 1; otherwise reason 1 is passed.
        int playWhenReadyInt = preparedPlayer.audioFocus.updateAudioFocus(2, playWhenReady);
        preparedPlayer.updatePlayWhenReady(playWhenReadyInt,
                (playWhenReady && playWhenReadyInt != 1) ? 2 : 1, playWhenReady);
        PlaybackSnapshot oldInfoX = preparedCore.playbackInfo;
        // Only a player in state 1 is prepared. Its error is cleared, its state becomes 2 for a
        // non-empty timeline or 4 for an empty one, and message 0 is sent to the worker.
        if (oldInfoX.playbackState == 1) {
            PlaybackSnapshot clearedInfo = oldInfoX.copyWithPlaybackError(null);
            PlaybackSnapshot playbackInfoXX = clearedInfo.copyWithPlaybackState(
                    !clearedInfo.timeline.isEmpty() ? 2 : endedState);
            preparedCore.pendingOperationAcks++;
            LooperHandler messageHandler = preparedCore.internalPlayer.handler;
            messageHandler.getClass();
            LooperMessage value1 = LooperHandler.obtainSystemMessage();
            value1.message = messageHandler.handler.obtainMessage(0);
            value1.sendToTarget();
            preparedCore.updatePlaybackInfo(playbackInfoXX, 1, 1, false, 5, -9223372036854775807L);
        }

        // Start playing
        PlayerFacade playingPlayer = internalState.getStateMachine();
        playingPlayer.verifyThread();
        FocusController focusController = playingPlayer.audioFocus;
        playingPlayer.verifyThread();
        // Focus is requested for the current state with playWhenReady true. A focus result other
        // than 1 is passed on with reason 2.
        int focusResult = focusController.updateAudioFocus(playingPlayer.core.playbackInfo.playbackState, true);
        playingPlayer.updatePlayWhenReady(focusResult, focusResult != 1 ? 2 : 1, true);
    }

    /**
     * Picks the StreamConfig URL list that matches the current connection type. Unknown yields an
     * empty list. Any other unlisted type logs an unexpected branch and returns null, so callers
     * must allow for null.
     */
    public List selectUrls(StreamConfig triggerReason) {
        ConnectionType type = connectionMonitor.getConnectionType();
        switch (type) {
            case MobileWifi:
                return triggerReason.getWifiUrls();
            case Mobile2G:
                return triggerReason.getMobile2gUrls();
            case Mobile3G:
                return triggerReason.getMobile3gUrls();
            case Mobile4G:
                return triggerReason.getMobile4gUrls();
            case Mobile5G:
                return triggerReason.getMobile5gUrls();
            case Unknown:
                return CollectionsKt.emptyList();
            default:
                Logger2.unexpectedBranch();
                return null;
        }
    }

    /**
     * Video mode (2). The tracker becomes player, and a PlaybackListenerAdapter for this
     * controller joins the tracker's listeners unless an equal adapter is already there.
     */
    public StreamPlaybackController(RadioStateTracker tracker,
                                    ConnectionProvider2 orchestrationCallback,
                                    CellInfoCollector connectionInitiator,
                                    RepositoryProvider sdkContext,
                                    DependencyContainer eventScheduler) {
        super(MeasurementType.video,
                orchestrationCallback,
                sdkContext,
                eventScheduler,
                connectionInitiator);
        // Throws NullPointerException for a null orchestrationCallback; by this point super has
        // already received it.
        orchestrationCallback.getClass();
        this.mode = 2;
        this.player = tracker;
        this.cellData = orchestrationCallback;
        PlaybackListenerAdapter listener = new PlaybackListenerAdapter(this);
        ArrayList listeners = tracker.listeners;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // state3 holds Unknown until the first input replaces it with that call's trigger.
        this.state3 = SyncTrigger.Unknown;
        DependencyProvider resources = new DependencyProvider(eventScheduler, 2);
        kotlin.LazyKt.lazy(resources);
    }

    /**
     * Ping mode (1). This constructor differs from the trace route one only in the order of its
     * last two parameters, so that order alone selects the mode. Here player and state3 become
     * Lazy suppliers.
     */
    public StreamPlaybackController(ConnectionProvider2 orchestrationCallback,
                                    CellInfoCollector connectionInitiator,
                                    DependencyContainer eventScheduler,
                                    RepositoryProvider sdkContext) {
        super(MeasurementType.ping,
                orchestrationCallback,
                sdkContext,
                eventScheduler,
                connectionInitiator);
        orchestrationCallback.getClass();
        this.mode = 1;
        this.cellData = orchestrationCallback;
        eventScheduler.getInnerScreenRepository();
        sdkContext.getNetworkRepository();
        ServiceProvider3 handler = new ServiceProvider3(sdkContext, 3);
        this.player = kotlin.LazyKt.lazy(handler);
        DependencyProvider resources = new DependencyProvider(eventScheduler, 1);
        this.state3 = kotlin.LazyKt.lazy(resources);
    }

    /**
     * Trace route mode (0). player and state3 resolve lazily, through ServiceProvider3 selectors 0
     * and 1, to the objects that onEvent casts to RemoteConfigManager and TraceRouteManager.
     */
    public StreamPlaybackController(ConnectionProvider2 orchestrationCallback,
                                    CellInfoCollector connectionInitiator,
                                    RepositoryProvider sdkContext,
                                    DependencyContainer eventScheduler) {
        super(MeasurementType.traceRoute,
                orchestrationCallback,
                sdkContext,
                eventScheduler,
                connectionInitiator);
        orchestrationCallback.getClass();
        this.mode = 0;
        this.cellData = orchestrationCallback;
        ServiceProvider3 handler1 = new ServiceProvider3(sdkContext, 0);
        Lazy lazyHandler1 = kotlin.LazyKt.lazy(handler1);
        this.player = lazyHandler1;
        ServiceProvider3 handler2 = new ServiceProvider3(sdkContext, 1);
        Lazy lazyHandler2 = kotlin.LazyKt.lazy(handler2);
        this.state3 = lazyHandler2;
    }
}
