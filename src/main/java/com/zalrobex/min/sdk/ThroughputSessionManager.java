/*
 * Tracks one throughput session per transfer direction from traffic samples and publishes a
 * ThroughputReport when a session ends with enough data. When type is 0, onEvent feeds each
 * TrafficStatsData to onThroughputSample and sends on/off changes to restartSessions; any other
 * type makes onEvent start a sync on active settings events. onThroughputSample opens a session
 * once a sample passes the current threshold and adds later samples to it. It closes the session
 * when the connection or network changes, too many samples arrive, or traffic stays low.
 * closeSession flushes through flushSession, stops the GlobalSessions entry and caches the profile
 * for the next session.
 */
package com.zalrobex.min.sdk;

import app.receiver.ActionLambda;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import app.datetime.ZonedMoment;
import kotlin.collections.CollectionsKt;

public final class ThroughputSessionManager extends EventConditionController {
    /**
     * Read by restartSessions for the current ConnectionType; outside type 0, onEvent reads it as
     * the RemoteConfigManager that holds the sync config. Its supplier depends on type.
     */
    public final Lazy connectionInfoProvider;
    /**
     * Network monitor used to find this provider's subscription and network. Outside type 0,
     * onEvent also reads it as a NetworkStateTracker to decide whether a sync starts at once.
     */
    public final Lazy networkStateProvider;
    public final ConnectionProvider2 settings3;
    /**
     * The open download SpeedSession, or null. It is typed Object because with type 1 the
     * constructor stores a ConnectionType here and Lazy values in uploadSession and
     * fallbackCellInfo.
     */
    public Object downloadSession;
    public Object uploadSession;
    /**
     * Threshold profile used in a direction that has no open session. closeSession replaces it
     * with the profile for the latest connection and network whenever that lookup finds one.
     */
    public Object fallbackCellInfo;
    public final int type;

    public ThroughputSessionManager(ConnectionProvider2 connectionProvider2, CellInfoCollector cellInfoCollector, WindowProvider windowProvider, DependencyContainer dependencyContainer, int type) {
        // Type 1 measures as youtube; every other type measures as globalThroughput.
        super(type == 1 ? MeasurementType.youtube : MeasurementType.globalThroughput, connectionProvider2, windowProvider, dependencyContainer, cellInfoCollector);

        this.type = type;
        this.settings3 = connectionProvider2;
        // Outside type 1, both session fields start null, meaning no session is open, and the
        // threshold profile starts as DefaultPolicy2(1).
        if (type != 1) {
            connectionInfoProvider = kotlin.LazyKt.lazy(new ManagerAccessor(dependencyContainer, 7));
            networkStateProvider = kotlin.LazyKt.lazy(new ManagerAccessor(dependencyContainer, 8));
            fallbackCellInfo = new DefaultPolicy2(1);
        } else {
            connectionInfoProvider = kotlin.LazyKt.lazy(new ServiceFactory4(windowProvider, 27));
            networkStateProvider = kotlin.LazyKt.lazy(new ServiceFactory4(windowProvider, 28));
            downloadSession = ConnectionType.UNKNOWN;
            uploadSession = kotlin.LazyKt.lazy(new ManagerAccessor(dependencyContainer, 22));
            fallbackCellInfo = kotlin.LazyKt.lazy(new DeferredLogSupplier(this, 26));
            kotlin.LazyKt.lazy(new ManagerAccessor(dependencyContainer, 23));
        }
    }

    @Override
    public void onEvent(Object object) {
        switch (this.type) {
            case 0:
                // Each sample is applied to download first and then to upload, so one reading
                // drives two separate sessions.
                if (object instanceof TrafficStatsData) {
                    onThroughputSample(TransferDirection.Download, (TrafficStatsData) object);
                    onThroughputSample(TransferDirection.Upload, (TrafficStatsData) object);
                } else if (object instanceof OnOffState) {
                    // ACTIVE and INACTIVE both close any open sessions, while UNKNOWN leaves them
                    // open.
                    switch ((OnOffState) object) {
                        case ACTIVE:
                        case INACTIVE:
                            restartSessions();
                            return;
                        case UNKNOWN:
                            return;
                        default:
                            Logger2.unexpectedBranch();
                            return;
                    }
                }
                break;
            default:
                // Needs the provider to be running and an active SettingsProvider; every other
                // event is ignored in this mode.
                if (this.settings3.isRunning() && object instanceof SettingsProvider) {
                    if (((SettingsProvider) object).isActive()) {
                        SyncTrigger trigger = SyncTrigger.SdkAuto;
                        SyncConfig syncConfig = (SyncConfig) ((RemoteConfigManager) this.connectionInfoProvider.getValue()).getSettings().getSyncSection().config;

                        ActionLambda actionLambda = new ActionLambda(syncConfig, this, trigger, 19);
                        // The cache is cleared before either path runs. When the tracker is
                        // already active, the sync action runs at once with FALSE; otherwise it
                        // goes to checkCondition wrapped in an ActionDispatcher with the same
                        // trigger.
                        clearCache();
                        int i = 17;
                        if (((NetworkStateTracker) this.networkStateProvider.getValue()).active) {
                            actionLambda.invoke(Boolean.FALSE);
                        } else {
                            checkCondition(new ActionDispatcher(i, actionLambda, trigger));
                        }
                    }
                }
        }
    }

    /**
     * Publishes a ThroughputReport for a session that has enough data; otherwise it only logs. The
     * summary built from the session gives the result, last snapshot, done flag, direction and
     * client id. A null session throws NullPointerException at getClass.
     */
    public void flushSession(SpeedSession session) {
        session.getClass();
        PlainSaslClient summary = new PlainSaslClient(session);
        ThroughputResult result = (ThroughputResult) summary.state;
        ConnectionSnapshot5 snapshot = (ConnectionSnapshot5) summary.payload;
        boolean done = summary.done;
        TransferDirection direction = (TransferDirection) summary.owner;
        switch (direction) {
            case Download:
                // Nothing is published if the summary is done, no snapshot exists, the download
                // bytes do not exceed the profile's getElapsedMillis() value, or the result count
                // does not exceed getTimestampMillis(). For example, with a limit of 1000, exactly
                // 1000 bytes is rejected.
                if (done || snapshot == null || snapshot.traffic.getDownloadBytes() <= snapshot.config.profile.getElapsedMillis() || result.count <= snapshot.config.profile.getTimestampMillis()) {
                    LazyLog.ensureStringNotNullLazy("GlobalThroughput", new DiagnosticMessageSupplier(session, 0));
                    return;
                }
                break;
            case Upload:
                // Upload applies the same rule, comparing upload bytes with getLastUpdateMillis()
                // and the count with getDurationMillis().
                if (done || snapshot == null || snapshot.traffic.getUploadBytes() <= snapshot.config.profile.getLastUpdateMillis() || result.count <= snapshot.config.profile.getDurationMillis()) {
                    LazyLog.ensureStringNotNullLazy("GlobalThroughput", new DiagnosticMessageSupplier(session, 0));
                    return;
                }
                break;
            default:
                Logger2.unexpectedBranch();
                return;
        }
        DeferredLogMessage deferredLogMessage = new DeferredLogMessage(18, session, summary);
        LazyLog.ensureStringNotNullLazy("GlobalThroughput", deferredLogMessage);

        ThroughputType throughputType;
        switch (direction) {
            case Download:
                throughputType = ThroughputType.Download;
                break;
            case Upload:
                throughputType = ThroughputType.Upload;
                break;
            default:
                Logger2.unexpectedBranch();
                return;
        }

        ThroughputResult finalResult = (ThroughputResult) summary.state;
        List arrayList;
        // Sample end times are listed only when the session's reporter is enabled, in a list
        // presized to the sample count; otherwise the report gets List.LIST.
        if (session.reporter.isEnabled()) {
            ArrayList samples = session.samples;
            int capacity = CollectionsKt.collectionSizeOrDefault(samples, 10);
            arrayList = new ArrayList(capacity);

            int size = samples.size();
            for (int i = 0; i < size; i++) {
                arrayList.add(Long.valueOf(((TimeRange) samples.get(i)).end));
            }
        } else {
            arrayList = List.LIST;
        }
        String clientId = (String) summary.holder;
        ThroughputReport report = new ThroughputReport(snapshot, throughputType, finalResult, arrayList, clientId);
        publish(report);
    }

    /**
     * Ends the session in one direction and refreshes the fallback profile. An open session is
     * flushed before its GlobalSessions entry is stopped, and the field is cleared even when it
     * was already null. The profile lookup runs in every case, and a null result keeps the old
     * fallback.
     */
    public void closeSession(TransferDirection direction, ConnectionType connectionType, NetworkInfo4 network) {
        SpeedSession session;
        switch (direction) {
            case Download:
                session = (SpeedSession) downloadSession;
                if (session != null) {
                    flushSession(session);
                    GlobalSessions.source.stopSession(TransferDirection.Download);
                }
                this.downloadSession = null;
                break;
            case Upload:
                session = (SpeedSession) uploadSession;
                if (session != null) {
                    flushSession(session);
                    GlobalSessions.source.stopSession(TransferDirection.Upload);
                }
                this.uploadSession = null;
                break;
            default:
                Logger2.unexpectedBranch();
                return;
        }

        NetworkSnapshot6 profile = ((ProfileSet) profileSource.get())
                .getProfileFor(connectionType, network);
        if (profile != null) {
            this.fallbackCellInfo = profile;
        }
    }

    /**
     * Advances one direction's session with one traffic sample. When the provider is not running,
     * both directions are closed instead. The network comes from the monitor's subscription for
     * this provider and falls back to NETWORK_TYPE_UNKNOWN.
     */
    public void onThroughputSample(TransferDirection direction, TrafficStatsData trafficStatsData) {
        ConnectionProvider2 service = this.settings3;
        if (service.isRunning()) {
            Lazy networkStateProvider = this.networkStateProvider;
            CellMonitorBase subscription = (CellMonitorBase) networkStateProvider.getValue();
            NetworkSnapshot7 networkSnapshot = (NetworkSnapshot7) subscription.findSubscription(service);
            NetworkInfo4 network;
            if (networkSnapshot == null || (network = networkSnapshot.network) == null) {
                network = NetworkInfo4.NETWORK_TYPE_UNKNOWN;
            }

            SpeedSession currentSession = this.getSession(direction);
            update: {
                // An open session is closed without using this sample if the connection type
                // changed, the network changed, or errorCount has reached the store's
                // getMaxUpdates(). The next sample over the threshold then opens a new session.
                if (currentSession != null) {
                    ConnectionType connection = trafficStatsData.getConnection();
                    if (currentSession.connection != connection) {
                        direction.toString();
                        this.closeSession(direction, trafficStatsData.getConnection(), network);
                        break update;
                    }
                    ConnectionSnapshot5 lastSnapshot = currentSession.currentSession;
                    NetworkInfo4 info;
                    if (lastSnapshot == null || (info = lastSnapshot.network) == null) {
                        info = NetworkInfo4.NETWORK_TYPE_UNKNOWN;
                    }
                    // For example, with getMaxUpdates() of 3 and a session starting at errorCount
                    // 0, the creating sample leaves it at 1 and the next two at 3, so the fourth
                    // sample closes the session.
                    if (info != network || currentSession.errorCount >= currentSession.store.getMaxUpdates()) {
                        direction.toString();
                        this.closeSession(direction, trafficStatsData.getConnection(), network);
                        break update;
                    }
                }

                // Leaving this block early means the sample stayed below the session's threshold.
                belowThreshold: {
                    // A sample is over the threshold when its bytes exceed the open session's
                    // store value, or the fallback profile's when no session is open. Download
                    // uses getElapsedMillis() and upload uses getLastUpdateMillis().
                    switch (direction) {
                        case Download: {
                            long downloadBytes = trafficStatsData.getDownloadBytes();
                            SpeedSession session = getSession(direction);
                            if (downloadBytes > (session != null ? session.store : (NetworkSnapshot6) this.fallbackCellInfo).getElapsedMillis()) {
                                break;
                            }
                            break belowThreshold;
                        }
                        case Upload: {
                            long uploadBytes = trafficStatsData.getUploadBytes();
                            SpeedSession session = getSession(direction);
                            if (uploadBytes > (session != null ? session.store : (NetworkSnapshot6) this.fallbackCellInfo).getLastUpdateMillis()) {
                                break;
                            }
                            break belowThreshold;
                        }
                        default:
                            Logger2.unexpectedBranch();
                            return;
                    }

                    // A sample over the threshold resets the idle count of any open session.
                    SpeedSession resetSession = this.getSession(direction);
                    if (resetSession != null) {
                        resetSession.sampleCount = 0;
                    }

                    LazyLog.ensureStringNotNullLazy("GlobalThroughput", new DeferredLogMessage(19, trafficStatsData, direction));

                    // With no open session, a new one starts only if the sample is active and a
                    // profile exists for its connection and network. The starting sample goes to
                    // the SpeedSession constructor, not to addSample.
                    if (this.getSession(direction) == null) {
                        if (trafficStatsData.isActive()) {
                            LazyLog.ensureStringNotNullLazy("GlobalThroughput", new DeferredLogMessage(20, direction, this));

                            ProfileSet g = (ProfileSet) profileSource.get();
                            NetworkSnapshot6 profile = g
                                    .getProfileFor(trafficStatsData.getConnection(), network);
                            if (profile != null) {
                                Readiness readiness = g.getBase();
                                CellMonitorBase networkMonitor = (CellMonitorBase) networkStateProvider.getValue();
                                DispatchingProvider mq1 = new DispatchingProvider(this, 5);
                                ConnectionProvider2 service2 = this.settings3;
                                SpeedSession newSession = new SpeedSession(direction, trafficStatsData, readiness, profile, service2, networkMonitor, mq1);
                                switch (direction) {
                                    case Download:
                                        downloadSession = newSession;
                                        break;
                                    case Upload:
                                        uploadSession = newSession;
                                        break;
                                    default:
                                        Logger2.unexpectedBranch();
                                        return;
                                }
                                // The new session is also marked in the shared GlobalSessions
                                // state with a new DataUsageCounter: download uses the primary
                                // slot and upload the secondary. The state is then set through
                                // setReference. If the source is null, getClass throws
                                // NullPointerException.
                                ListeningSource reference = GlobalSessions.source;
                                reference.getClass();
                                SdkTaskHolder sessionState = GlobalSessions.current;
                                switch (direction) {
                                    case Download:
                                        sessionState.primary = new DataUsageCounter(new ZonedMoment(true));
                                        new StringBuilder("Start Session Download ").append(GlobalSessions.current);
                                        reference.setReference(sessionState);
                                        break;
                                    case Upload:
                                        sessionState.secondary = new DataUsageCounter(new ZonedMoment(true));
                                        new StringBuilder("Start Session Upload ").append(GlobalSessions.current);
                                        reference.setReference(sessionState);
                                        break;
                                    default:
                                        Logger2.unexpectedBranch();
                                        return;
                                }
                            }
                            break update;
                        }
                        new StringBuilder("Session not created because ").append(trafficStatsData.getConnection())
                                .append(" Throughputs are not supported");
                        break update;
                    }
                    SpeedSession activeSession = this.getSession(direction);
                    if (activeSession != null) {
                        activeSession.addSample(trafficStatsData);
                    }
                    break update;
                }

                // At or below the threshold, an open session still takes the sample, but its idle
                // count grows. For example, with getMaxIdleSamples() of 3, three such samples in a
                // row with none over the threshold between them close the session.
                SpeedSession session = this.getSession(direction);
                if (session != null) {
                    session.addSample(trafficStatsData);
                    session.sampleCount++;
                    if (session.sampleCount >= session.store.getMaxIdleSamples()) {
                        this.closeSession(direction, trafficStatsData.getConnection(), network);
                    }
                }
            }

            // errorCount grows by one for every sample that leaves a session open, including the
            // sample that created it.
            SpeedSession countedSession = this.getSession(direction);
            if (countedSession != null) {
                countedSession.errorCount++;
            }
        } else {
            this.restartSessions();
        }
    }

    /**
     * Returns the direction's field cast to SpeedSession. Outside type 1, it is null when no
     * session is open.
     */
    public SpeedSession getSession(TransferDirection direction) {
        switch (direction) {
            case Download:
                return (SpeedSession) downloadSession;
            case Upload:
                return (SpeedSession) uploadSession;
            default:
                Logger2.unexpectedBranch();
                return null;
        }
    }

    /**
     * Closes both directions using the current connection type (UNKNOWN when none is reported) and
     * the subscription's network (NETWORK_TYPE_UNKNOWN when missing). Each close flushes an open
     * session and refreshes the fallback profile.
     */
    public void restartSessions() {
        ConnectionType connectionType = (ConnectionType) ((Refreshable) connectionInfoProvider.getValue()).getData();
        if (connectionType == null) connectionType = ConnectionType.UNKNOWN;
        CellMonitorBase networkMonitor = (CellMonitorBase) this.networkStateProvider.getValue();
        NetworkSnapshot7 activeSubscription = (NetworkSnapshot7) networkMonitor.findSubscription(this.settings3);
        NetworkInfo4 networkType;

        if (activeSubscription == null || (networkType = activeSubscription.network) == null) {
            networkType = NetworkInfo4.NETWORK_TYPE_UNKNOWN;
        }

        this.closeSession(TransferDirection.Download, connectionType, networkType);
        this.closeSession(TransferDirection.Upload, connectionType, networkType);
    }
}
