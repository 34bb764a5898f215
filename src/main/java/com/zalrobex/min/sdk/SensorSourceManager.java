/*
 * Feature built on the cell repository's CellDataUpserter settings. Its tasks are seventeen fixed
 * event categories plus one more chosen by OS level and target SDK. createTask builds a
 * TrafficStatsReporter from the provider, the stored settings, the repository's remote config, the
 * collector and the context. dispatchEvent forwards every event to the base class and also
 * schedules extra work for CallState data; onReset goes through the same path.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import executor.SdkExecutor;
import kotlin.collections.CollectionsKt;

public final class SensorSourceManager extends BaseSdkFeature {
    public final CellDataUpserter settings;
    public final ArrayList sources;
    public final Context context;

    public SensorSourceManager(Context context) {
        // The settings are read once, so the same instance goes to the superclass and to the
        // settings field.
        this(context, (CellDataUpserter) TelephonyUtils.getCellRepository(context).settings.getValue());
    }

    private SensorSourceManager(Context context, CellDataUpserter settings) {
        super(context, settings);
        this.context = context;
        this.settings = settings;

        ArrayList list = CollectionsKt.listOf(new EventCategory[]{
                UserActionEventCategory.actionInstance,
                SdkEventCategory.SDK,
                ProfileEventCategory.INSTANCE,
                SystemActionEventCategory.Action,
                ConnectionEventCategory.NETWORK,
                SdkStateEventCategory.sdk,
                UserEventCategory.USER,
                LocationEventCategory.location,
                UserPresenceEventCategory.USER,
                UserSettingsEventCategory.user,
                DeviceEventCategory.DEVICE,
                SimEventCategory.instance,
                NetworkEventCategory.NETWORK,
                CellNetworkEventCategory.NETWORK,
                AlarmEventCategory.instance,
                UsageEventCategory.INSTANCE,
                GeneralEventCategory.INSTANCE
        });

        // Apps targeting API 31 or later on a supporting OS use a different category.
        list.add(OsVersion.isAtLeastS() && context.getApplicationInfo().targetSdkVersion >= 31 ? TargetSdk31EventCategory.instance : LegacyTargetSdkEventCategory.User);
        this.sources = list;
    }

    @Override
    public final ListenerCallbacks createTask(ConnectionProvider2 provider, CellInfoCollector collector) {
        // The remote config is fetched from the repository on every call, while the settings are
        // the instance captured at construction.
        RemoteConfigManager remoteConfig = TelephonyUtils.getCellRepository(this.context).getRemoteConfig();
        CellDataUpserter dataUpserter = this.settings;
        Context context = this.context;

        return new TrafficStatsReporter(provider, dataUpserter, remoteConfig, collector, context);
    }

    @Override
    public final void dispatchEvent(EventSource category, Object data) {
        super.dispatchEvent(category, data);
        // Runs only after the base dispatch, so the base handling of a CallState comes before the
        // ActionDispatcher is handed to SdkExecutor.execute.
        if (data instanceof CallState) {
            executor.SdkExecutor.execute(this, new ActionDispatcher(14, this, (CallState) data));
        }
    }

    @Override
    public final List getTasks() {
        return this.sources;
    }

    @Override
    public final void onReset() {
        // Goes through this class's dispatchEvent. Unit is not a CallState, so only the base class
        // handles the Sdk event.
        dispatchEvent(EventSource.Sdk, Unit.INSTANCE);
    }
}
