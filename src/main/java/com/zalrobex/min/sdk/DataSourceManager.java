/*
 * Feature that reads its base configuration from the cell repository's data config. Its task list
 * is five fixed event categories followed by the collectors from SdkUtils. createTask wraps the
 * given provider and collector in a SensorSampler, together with the repository and the shared
 * store.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DataSourceManager extends BaseSdkFeature {
    public final ArrayList sources;

    public final Context context;

    public DataSourceManager(Context context) {
        // The data config is read from the cell repository once, when the object is built.
        super(context, (DataConfig) TelephonyUtils.getCellRepository(context).dataConfig.getValue());
        this.context = context;

        ArrayList collectors = CollectionsKt.listOf(new EventCategory[]{
                SensorEventCategory.instance,
                SamplingEventCategory.INSTANCE,
                TimerEventCategory.INSTANCE,
                NetworkEventCategory.NETWORK,
                ActionEventCategory.ACTION,
        });
        // Appended after the five fixed categories, so those keep the first five positions in the
        // list.
        collectors.addAll(SdkUtils.createCollectors(context));
        this.sources = collectors;
    }

    @Override
    public final ListenerCallbacks createTask(ConnectionProvider2 provider, CellInfoCollector connectionEventProvider) {
        return new SensorSampler(provider, connectionEventProvider, TelephonyUtils.getCellRepository(this.context), SdkUtils.getSharedStore(this.context));
    }

    @Override
    public final List getTasks() {
        // Returns the list object held in the field, not a copy.
        return this.sources;
    }
}
