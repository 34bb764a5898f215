/*
 * Feature whose task list starts with ActionEvent2.INSTANCE, followed by the collectors SdkUtils4
 * builds for the context. createTask wraps a connection provider and a cell collector in an
 * SdkAutoTrigger that also receives the shared cell repository and store.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class WifiProviderSet extends BaseSdkFeature
{

    public WifiProviderSet(Context context)
    {
        // The feature config comes from the cell repository's lazy holder, so constructing this
        // class forces that value to be created.
        super(context, ((FeatureConfig)TelephonyUtils.getCellRepository(context).lazyFeatureConfig.getValue()));
        appContext = context;
        ArrayList arraylist = CollectionsKt.arrayListOf(new EventCategory3[] {
            ActionEvent2.INSTANCE
        });
        arraylist.addAll(SdkUtils4.createCollectors(context));
        providers = arraylist;
    }

    public final ListenerCallbacks createTask(ConnectionProvider2 connectionprovider2, CellInfoCollector cellinfocollector)
    {
        // Only the connection provider is null-checked through getClass(); the cell collector is
        // passed on unchecked.
        connectionprovider2.getClass();
        return new SdkAutoTrigger(connectionprovider2, cellinfocollector, TelephonyUtils.getCellRepository(appContext), SdkUtils4.getSharedStore(appContext));
    }

    public final List getTasks()
    {
        return providers;
    }

    public final Context appContext;
    public final ArrayList providers;
}
