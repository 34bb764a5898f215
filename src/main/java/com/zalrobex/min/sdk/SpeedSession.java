/*
 * Tracks traffic stats for one transfer direction. Each TrafficStatsData added becomes a TimeRange
 * sample, and it also becomes the current session when its direction byte count exceeds the
 * current session's count. Each session change writes the new session's rate into a counter of the
 * shared SessionRegistry holder, the primary counter for downloads and the secondary one for
 * uploads, then passes the holder to the registry listener. The constructor sets both the session
 * and the sample list from the first data.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;

public final class SpeedSession {
    public final TransferDirection direction;
    public final Readiness reporter;
    public final NetworkSnapshot6 snapshot;
    public final ConnectionProvider2 provider;
    public final CellMonitorBase monitor;
    public final DispatchingProvider sampler;
    public final ArrayList samples;
    public final String packageName;
    public int errorCount;
    public int sampleCount;
    public ConnectionSnapshot5 currentSession;
    public final ConnectionType connection;

    public SpeedSession(TransferDirection direction, TrafficStatsData data, Readiness reporter, NetworkSnapshot6 snapshot, ConnectionProvider2 provider, CellMonitorBase monitor, DispatchingProvider sampler) {
        this.direction = direction;
        this.reporter = reporter;
        this.snapshot = snapshot;
        this.provider = provider;
        this.monitor = monitor;
        this.sampler = sampler;

        this.connection = data.getConnection();
        this.samples = new ArrayList();
        this.packageName = "com.unknown";

        // Runs before the first sample is added, so currentSession is set for every later
        // addSample comparison. On this call there is no previous session, so no deferred actions
        // are issued.
        setSession(new ConnectionSnapshot5(data, this));
        samples.add(createSample(data));
    }

    public final void setSession(ConnectionSnapshot5 session) {
        TrafficStatsData sourceCopy = session.sourceCopy;

        // Only a replacement, not the first session, hands the two deferred actions to
        // ensureStringNotNullLazy; the first of them holds both the old and the new session.
        if (this.currentSession != null) {
            ConnectionSnapshot5 oldSession = this.currentSession;
            TelephonyUtils.ensureStringNotNullLazy(null,
                new DeferredAction(this, oldSession, session, 3));
            TelephonyUtils.ensureStringNotNullLazy(null,
                new DiagnosticMessageSupplier(this, 1));
        }

        this.currentSession = session;

        ListeningSource listener = SessionRegistry.listener;
        SdkTaskHolder taskHolder = SessionRegistry.holder;
        TransferDirection direction = this.direction;

        switch (direction) {
            case Download: {
                DataUsageCounter result = (DataUsageCounter) taskHolder.primary;
                // Without a primary counter the rate is dropped, but the holder is still passed to
                // the listener.
                if (result != null) {
                    result.bytes = sourceCopy.getRxRate();
                }
                StringBuilder sb = new StringBuilder();
                sb.append("Update Session Download ");
                sb.append(SessionRegistry.holder);
                listener.setReference(taskHolder);
                break;
            }
            case Upload: {
                DataUsageCounter result2 = (DataUsageCounter) taskHolder.secondary;
                if (result2 != null) {
                    result2.bytes = sourceCopy.getTxRate();
                }
                StringBuilder sb = new StringBuilder();
                sb.append("Update Session Upload ");
                sb.append(SessionRegistry.holder);
                listener.setReference(taskHolder);
                break;
            }
            default:
                Logger2.unexpectedBranch();
                break;
        }
    }

    public final void addSample(TrafficStatsData data) {
        ConnectionSnapshot5 session = this.currentSession;

        // The comparison is strict, so a tie keeps the existing session. For a download, a session
        // with 500 received bytes is replaced by data with 800, but not by data with 500.
        if (session == null || getSampleValue(data) > getSampleValue(session)) {
            setSession(new ConnectionSnapshot5(data, this));
        }

        // Every data point is recorded as a sample, whether or not it became the session.
        this.samples.add(createSample(data));
    }

    public final long getSampleValue(TrafficStatsData data) {
        TransferDirection direction = this.direction;

        switch (direction) {
            case Download:
                return data.getRxBytes();
            case Upload:
                return data.getTxBytes();
            // An unexpected direction is logged and counts as 0 bytes.
            default:
                Logger2.unexpectedBranch();
                return 0;
        }
    }

    /**
     * Pairs the direction's byte count with total bytes for downloads or Wi-Fi bytes for uploads.
     * An unexpected direction is logged and yields null, which the callers add to samples
     * unchanged.
     */
    public final TimeRange createSample(TrafficStatsData data) {
        long sampleValue = getSampleValue(data);

        long primaryValue;
        switch (this.direction) {
            case Download:
                primaryValue = data.getTotalBytes();
                break;
            case Upload:
                primaryValue = data.getWifiBytes();
                break;
            default:
                Logger2.unexpectedBranch();
                return null;
        }

        long secondaryValue;
        switch (this.direction) {
            case Download:
                secondaryValue = data.getTetheringBytes();
                break;
            case Upload:
                secondaryValue = data.getMobileBytes();
                break;
            default:
                Logger2.unexpectedBranch();
                return null;
        }

        long tertiaryValue;
        switch (this.direction) {
            case Download:
                tertiaryValue = data.getDurationMillis();
                break;
            case Upload:
                tertiaryValue = data.getRoamingBytes();
                break;
            default:
                Logger2.unexpectedBranch();
                return null;
        }

        long timestamp = data.getTimestamp();
        return new TimeRange(sampleValue, primaryValue);
    }
}
