/*
 * Watches location-related conditions while anyone is listening, and applies location settings
 * profiles. When the first listener arrives, onFirstListener registers lazily built listeners with
 * the GPS and network setting sources, a listener group, the airplane source, the settings
 * repository and the remote config manager, and on Android P or later also registers a location
 * mode broadcast receiver. onLastListener removes the same objects in the same order. resolveState
 * combines the latest values from those sources, or values the caller supplies, into a
 * ProfiledLocationSettings, and applySettings hands that to the settings store only when its
 * profile changed or a force flag is set.
 */
package com.zalrobex.min.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import refreshing.RefreshDispatcher;
import repository.SettingsRepository;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Lazy;
import app.datetime.ZonedMoment;

public final class LocationSettingsMonitor extends ListeningSource {

    public final Context context;
    public final LocationSettingsStore settingsManager;
    public final RemoteConfigManager provider;
    public final ServiceMarker gpsSettings;
    public final Lazy gpsLocation;
    public final ServiceMarker networkSettings;
    public final Lazy networkLocation;
    public final Lazy passiveLocation;
    public final Lazy modeReceiver;
    public final Lazy airplaneSettings;
    public final Lazy airplaneLocation;
    public final Lazy listenerGroup;
    public final Lazy listenerLocation;
    public final ArrayList listeners3;
    public final Lazy settingsListener;
    public final Lazy stateListener;
    /**
     * Profile of the last settings applied; null until applySettings first applies something.
     */
    public ScanIntensity settingsSnapshot;
    public ZonedMoment state;

    public LocationSettingsMonitor(Context context) {
        super();
        // Both dependencies come from the cell repository; the getClass calls make a null store or
        // manager fail here with NullPointerException instead of later.
        LocationSettingsStoreImpl settingsImpl = (LocationSettingsStoreImpl) TelephonyUtils.getCellRepository(context).locationSettings.getValue();
        RemoteConfigManager current = TelephonyUtils.getCellRepository(context).getRemoteConfigManager();
        settingsImpl.getClass();
        current.getClass();
        this.context = context;
        this.settingsManager = settingsImpl;
        this.provider = current;
        // Read eagerly from the shared store, unlike the Lazy fields, so it exists before any
        // listener registers.
        this.gpsSettings = (ServiceMarker) SdkUtils4.getSharedStore(context).callStateSource.getValue();
        // Each Lazy gets a supplier index from 0 to 9 that selects what it builds. An index
        // and its field must stay paired, or the casts in the listener methods fail.
        this.gpsLocation = kotlin.LazyKt.lazy(new LazyServiceSupplier(this, 0));
        this.networkSettings = (ServiceMarker) SdkUtils4.getSharedStore(context).connectionSource.getValue();
        this.networkLocation = kotlin.LazyKt.lazy(new LazyServiceSupplier(this, 1));
        this.passiveLocation = kotlin.LazyKt.lazy(new LazyServiceSupplier(this, 2));
        this.modeReceiver = kotlin.LazyKt.lazy(new LazyServiceSupplier(this, 3));
        this.airplaneSettings = kotlin.LazyKt.lazy(new LazyServiceSupplier(this, 4));
        this.airplaneLocation = kotlin.LazyKt.lazy(new LazyServiceSupplier(this, 5));
        this.listenerGroup = kotlin.LazyKt.lazy(new LazyServiceSupplier(this, 6));
        this.listenerLocation = kotlin.LazyKt.lazy(new LazyServiceSupplier(this, 7));
        this.listeners3 = new ArrayList();
        this.settingsListener = kotlin.LazyKt.lazy(new LazyServiceSupplier(this, 8));
        this.stateListener = kotlin.LazyKt.lazy(new LazyServiceSupplier(this, 9));
    }

        /**
         * Every object registered here comes from a Lazy, which returns the same instance on each
         * getValue, so onLastListener can remove exactly what was added. Reading these Lazies is
         * also what first builds each listener.
         */
        @Override
        public final void onFirstListener() {
            StringBuilder builder = new StringBuilder("Current Location Settings: ");
            SettingsRepository settingsProvider = this.settingsManager;
            builder.append(settingsProvider.getSettings().getDescription());
            MessageFragment message = (MessageFragment) this.gpsLocation.getValue();
            ((ListeningSource) this.gpsSettings).addListener(message);
            MessageFragment message2 = (MessageFragment) this.networkLocation.getValue();
            ((ListeningSource) this.networkSettings).addListener(message2);
            MessageFragment message3 = (MessageFragment) this.listenerLocation.getValue();
            ((CellMonitorBase) this.listenerGroup.getValue()).addListener(message3);
            ServiceMarker airplane = (ServiceMarker) this.airplaneSettings.getValue();
            MessageFragment message4 = (MessageFragment) this.airplaneLocation.getValue();
            ((ListeningSource) airplane).addListener(message4);
            DataHolder listener = (DataHolder) this.settingsListener.getValue();
            settingsProvider.addSettingsListener(listener);
            ThroughputCallbackWrapper callback = (ThroughputCallbackWrapper) this.stateListener.getValue();
            this.provider.registerListener(callback);
            // The receiver is registered only on Android P or later, and onLastListener
            // unregisters it under the same check; if the two checks differ,
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that was
            // never registered.
            if (OsVersion.isAtLeastPie()) {
                BroadcastReceiver receiver = (BroadcastReceiver) this.modeReceiver.getValue();
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.location.MODE_CHANGED");
                ReceiverUtils.registerReceiverCompat(this.context, receiver, filter);
            }
        }

        /**
         * Mirror of onFirstListener: each removal uses the cached instance from the same Lazy that
         * was registered.
         */
        @Override
        public final void onLastListener() {
            MessageFragment message = (MessageFragment) this.gpsLocation.getValue();
            ((ListeningSource) this.gpsSettings).removeListener(message);
            MessageFragment message2 = (MessageFragment) this.networkLocation.getValue();
            ((ListeningSource) this.networkSettings).removeListener(message2);
            MessageFragment message3 = (MessageFragment) this.listenerLocation.getValue();
            ((CellMonitorBase) this.listenerGroup.getValue()).removeListener(message3);
            ServiceMarker airplane = (ServiceMarker) this.airplaneSettings.getValue();
            MessageFragment message4 = (MessageFragment) this.airplaneLocation.getValue();
            ((ListeningSource) airplane).removeListener(message4);
            DataHolder listener = (DataHolder) this.settingsListener.getValue();
            this.settingsManager.removeSettingsListener(listener);
            ThroughputCallbackWrapper callback = (ThroughputCallbackWrapper) this.stateListener.getValue();
            this.provider.unregisterListener(callback);
            if (OsVersion.isAtLeastPie()) {
                BroadcastReceiver receiver = (BroadcastReceiver) this.modeReceiver.getValue();
                this.context.unregisterReceiver(receiver);
            }
        }

    public final void applySettings(ProfiledLocationSettings profiledLocationSettings, boolean z) {
        // Applies when the profile differs by reference from the last applied one, or when z
        // forces it. Example: with A applied last, A with z false does nothing, while A with z
        // true, or B, applies.
        if (profiledLocationSettings.profile != this.settingsSnapshot || z) {
            ScanIntensity profile = profiledLocationSettings.profile;
            TelephonyUtils.ensureStringNotNullLazy(null, new DispatchingProvider(profiledLocationSettings, 17));
            this.settingsManager.apply(profiledLocationSettings);
            // Recorded only after apply returns, so if apply throws, the next call retries.
            this.settingsSnapshot = profile;
        }
    }

    /**
     * Formats d with two decimals in the default locale, passes the text with ',' and '.' through
     * StringUtils.capitalize and parses the result; any exception, including a parse failure,
     * returns -1.0. Example: 3.14159 is formatted as "3.14".
     */
    public static double roundToTwoDecimals(LocationSettingsMonitor geofencingMonitor, double d) {
        try {
            return Double.parseDouble(StringUtils.capitalize(String.format("%." + 2 + 'f', Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1)), ",", "."));
        } catch (Exception unused) {
            return -1.0d;
        }
    }

    /**
     * Each bit of i selects an argument to replace with a source's latest value: 1 takes call
     * state from gpsSettings, 2 connection settings from networkSettings, 4 coverage from
     * listenerGroup, 8 activity type from airplaneSettings. Example: i = 5 takes call state and
     * coverage from the sources and uses connectionSettings and activityType as passed; i = 0 uses
     * all four arguments.
     */
    public static ProfiledLocationSettings resolveState(LocationSettingsMonitor viceStricterPeriodicExecutor, CallState2 callState2, ConnectionSettings connectionSettings, CoverageState coverageState, ActivityType activityType, int i) {
        CallState2 CallState3;
        ConnectionSettings ConnectionSettings9;
        CoverageState coverageState2;
        ActivityType ActivityType4;
        if ((i & 1) != 0) {
            CallState lrState = (CallState) viceStricterPeriodicExecutor.gpsSettings.getLatest();
            if (lrState != null) {
                CallState3 = lrState.account;
                // A missing latest state or a null account falls back to CallState2.Unknown.
                if (CallState3 == null) {
                    CallState3 = CallState2.Unknown;
                }
            } else {
                CallState3 = CallState2.Unknown;
            }
        } else {
            CallState3 = callState2;
        }
        if ((i & 2) != 0) {
            ConnectionSettings9 = (ConnectionSettings) viceStricterPeriodicExecutor.networkSettings.getLatest();
            // When there are no latest settings, DisabledFeature.INSTANCE is used.
            if (ConnectionSettings9 == null) {
                ConnectionSettings9 = DisabledFeature.INSTANCE;
            }
        } else {
            ConnectionSettings9 = connectionSettings;
        }
        if ((i & 4) != 0) {
            // Walks from the report to its latest snapshot, network, report context and coverage;
            // a null at any step gives COVERAGE_UNKNOWN.
            SimMonitoringReport SimMonitoringReport2 = (SimMonitoringReport) ((CellMonitorBase) viceStricterPeriodicExecutor.listenerGroup.getValue()).getLatest();
            if (SimMonitoringReport2 != null) {
                NetworkSnapshot7 networkSnapshot7 = (NetworkSnapshot7) SimMonitoringReport2.latest;
                if (networkSnapshot7 != null) {
                    NetworkInfo4 NetworkInfo4Impl7 = networkSnapshot7.network;
                    if (NetworkInfo4Impl7 != null) {
                        ReportContext reportContext4 = NetworkInfo4Impl7.getReportContext();
                        if (reportContext4 != null) {
                            CoverageState coverageState3 = reportContext4.getCoverage();
                            if (coverageState3 != null) {
                                coverageState2 = coverageState3;
                            } else {
                                coverageState2 = CoverageState.COVERAGE_UNKNOWN;
                            }
                        } else {
                            coverageState2 = CoverageState.COVERAGE_UNKNOWN;
                        }
                    } else {
                        coverageState2 = CoverageState.COVERAGE_UNKNOWN;
                    }
                } else {
                    coverageState2 = CoverageState.COVERAGE_UNKNOWN;
                }
            } else {
                coverageState2 = CoverageState.COVERAGE_UNKNOWN;
            }
        } else {
            coverageState2 = coverageState;
        }
        if ((i & 8) != 0) {
            // Unlike gpsSettings and networkSettings, this source is built through its Lazy, so
            // reading it here creates it if no listener has done so yet.
            ActivityType4 = (ActivityType) ((ServiceMarker) viceStricterPeriodicExecutor.airplaneSettings.getValue()).getLatest();
            if (ActivityType4 == null) {
                ActivityType4 = ActivityType.UNKNOWN;
            }
        } else {
            ActivityType4 = activityType;
        }
        // The settings store's profile resolver picks the profiled settings from the four resolved
        // values.
        return viceStricterPeriodicExecutor.settingsManager.getProfileResolver().resolve(CallState3, ConnectionSettings9, coverageState2, ActivityType4);
    }

    @Override
    public final void refresh() {
        // RefreshDispatcher runs the refresh with a RefreshFunction bound to this monitor.
        RefreshDispatcher.dispatch(this, new RefreshFunction(this, 1));
    }
}
