/*
 * Describes a recorded call-like session through getters. Its timing is split into ringing,
 * offhook, hold, connected and idle millis. Signal statistics are given as min, max and average
 * dBm and RSRQ, along with handover and sample counts and the context at start. The nested
 * SdkStatus captures device and SDK state once at construction and serves it unchanged afterwards.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.os.Build;
import app.datetime.ZonedMoment;
import java.util.List;

public interface ConnectionSnapshot extends SessionContext {
    ScheduleConfig getScheduleConfig();

    boolean isOutgoing();

    NetworkIdentity2 getNetworkIdentity();

    SessionContext getStartContext();

    int getHandoverCount();

    long getStartMillis();

    double getAverageDbm();

    long getEndMillis();

    long getDurationMillis();

    int getSampleCount();

    double getMinDbm();

    boolean isCompleted();

    List getSamples();

    long getRingingMillis();

    long getOffhookMillis();

    long getIdleMillis();

    CallType2 getType();

    long getConnectedMillis();

    double getMaxDbm();

    long getHoldMillis();

    double getAverageRsrq();

    double getMinRsrq();

    double getMaxRsrq();

    ZonedMoment getDate();

    /**
     * Point-in-time snapshot of the SDK's connection/runtime state.
     */
    final class SdkStatus implements ConnectionInfo6 {
        public final boolean enabled;
        public final ZonedMoment timeStamp;
        public final boolean active;
        public final String version;
        public final boolean roaming;
        public final int cellCount;
        public final ProcessImportance2 network;
        public final PriorityLevel connectionType;

        /**
         * Every field is read once here from the context and system services; the getters return
         * these stored values, so a new SdkStatus is needed to see changed state.
         */
        public SdkStatus(Context context, boolean enabled) {
            this.enabled = enabled;
            // Both the time zone and the timestamp millis come from this single ZonedMoment.
            this.timeStamp = new ZonedMoment(true);
            this.active = new NetworkTypeDetector(context).getNetworkType().isActive();
            // SECURITY_PATCH is a platform string read directly from Build, not through the
            // context.
            this.version = Build.VERSION.SECURITY_PATCH;
            this.roaming = TelephonyUtils.getStatsManager(context).isRoaming();
            this.cellCount = NetworkMetricsUtils.getOrCreateInstance(context).getCellInfo().getCount();
            this.network = ProcessImportance2.getCurrent();
            // getStatsManager is looked up a second time here rather than reused from the roaming
            // read.
            this.connectionType = TelephonyUtils.getStatsManager(context).getPriorityLevel();
        }

        @Override
        public String getTimeZone() {
            // Returns the id of the zone captured at construction, not the device's current zone.
            return this.timeStamp.getTimeZone().id;
        }

        @Override
        public boolean isRoaming() {
            return this.roaming;
        }

        @Override
        public PriorityLevel getPriorityLevel() {
            return this.connectionType;
        }

        /**
         * Constant, independent of the context passed in.
         */
        @Override
        public int getSdkVersionCode() {
            return 431;
        }

        @Override
        public ProcessImportance2 getProcessImportance() {
            return this.network;
        }

        @Override
        public int getCellCount() {
            return this.cellCount;
        }

        @Override
        public boolean isActive() {
            return this.active;
        }

        @Override
        public String getSdkVersionName() {
            return "5.0.9";
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public long getTimestampMillis() {
            return this.timeStamp.millis;
        }

        @Override
        public String getSecurityPatch() {
            return this.version;
        }
    }
}
