/*
 * Sets up a feature backed by the cell repository's feature repository, lists its task sources and
 * creates SdkFeatureTask instances on demand.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;


public final class ProviderRegistry2 extends BaseSdkFeature {
    public final Context appContext;
    public final ArrayList providers;


    public ProviderRegistry2(Context context) {
        super(context, (FeatureRepository) TelephonyUtils.getCellRepository(context).featureRepository.getValue());
        this.appContext = context;
        ArrayList providers = CollectionsKt.arrayListOf(new EventCategory3[]{ActionRequest.actionRequest, ActionCategory.INSTANCE});
        // Collectors from SdkUtils4 are appended after the two fixed entries, so those two lead
        // the list getTasks returns.
        providers.addAll(SdkUtils4.createCollectors(this.appContext));
        this.providers = providers;
    }

    @Override
    public ListenerCallbacks createTask(ConnectionProvider2 credentialsProvider, CellInfoCollector dataUsageReportCallback) {
        Context context = this.appContext;
        // Each call builds a new task from this context's cell repository and task config.
        return new SdkFeatureTask(credentialsProvider, dataUsageReportCallback, TelephonyUtils.getCellRepository(context), SdkUtils4.getTaskConfig(context));
    }

    @Override
    public List getTasks() {
        return this.providers;
    }
}
