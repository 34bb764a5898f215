/*
 * Supplies a feature's task list and builds a throughput session task for each trigger and
 * snapshot, wired to the cell repository and shared store obtained from the stored context.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ContextDataProvider extends BaseSdkFeature {
    public final Context context;
    public final ArrayList sdkContextDataProviders;

    public ContextDataProvider(Context context) {
        super(context, (FeatureConfigSource) TelephonyUtils.getCellRepository(context).featureConfigSource.getValue());
        this.context = context;
        // The core and extra listeners always come first, followed by whatever SdkUtils4 returns
        // for this context. getTasks hands out this same mutable list.
        ArrayList list = CollectionsKt.arrayListOf(new CollectorListener[]{CoreCollectorListener.INSTANCE, ExtraCollectorListener.INSTANCE});
        list.addAll(SdkUtils4.getCollectorListeners(context));
        this.sdkContextDataProviders = list;
    }

    @Override
    public final BaseCollectorListener createTask(ConnectionProvider2 sdkTrigger, CellInfoCollector sdkSnapshot) {
        Context context = this.context;
        return new ThroughputSessionManager(sdkTrigger, sdkSnapshot, TelephonyUtils.getCellRepository(context), SdkUtils4.getSharedStore(context), 0);
    }

    @Override
    public final List getTasks() {
        return this.sdkContextDataProviders;
    }
}
