/*
 * Feature that takes its FeatureRepository from the context's cell repository. Its task list is
 * two fixed event categories, ActionOrigin.action and ActionTrigger.ACTION, followed by any extra
 * categories SdkUtils4 reports for the context. createTask builds a ThroughputSessionManager from
 * the callback, the action, the cell repository and the shared store.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SensorCollector extends BaseSdkFeature {
    public final Context context7;
    public final ArrayList providers;

    public SensorCollector(Context context) {
        // featureRepository is a lazy value; getValue creates or fetches it here, before the
        // subclass fields are set.
        super(context, (FeatureRepository) TelephonyUtils.getCellRepository(context).featureRepository.getValue());
        this.context7 = context;
        ArrayList mutableList = CollectionsKt.listOf(new EventCategory3[]{ActionOrigin.action, ActionTrigger.ACTION});
        mutableList.addAll(SdkUtils4.getExtraEventCategories(context));
        this.providers = mutableList;
    }

    @Override
    public final SdkTask createTask(ConnectionProvider2 callback, CellInfoCollector action) {
        // A null callback fails here with a NullPointerException before any task is built.
        callback.getClass();
        Context context = this.context7;
        return new ThroughputSessionManager(callback, action,
                TelephonyUtils.getCellRepository(context), SdkUtils4.getSharedStore(context), 1);
    }

    @Override
    public final List getTasks() {
        // Returns the same list instance on every call, built once in the constructor.
        return this.providers;
    }
}
