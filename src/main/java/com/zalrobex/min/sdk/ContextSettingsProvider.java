/*
 * SDK feature bound to an app context: it gathers collectors at construction and builds a
 * CallStateTracker as its task.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ContextSettingsProvider
        extends BaseSdkFeature {
    public final Context appContext;
    public final ArrayList sources;

    public ContextSettingsProvider(Context context) {
        // The settings repository comes from the TelephonyUtils instance for this context, through
        // its lazy holder.
        super(context, (SettingsRepository) TelephonyUtils.getInstance(context).settingsRepository.getValue());
        this.appContext = context;
        ArrayList handlers = new ArrayList<>();
        handlers.addAll(SdkUtils4.createCollectors(context));
        this.sources = handlers;
    }

    @Override
    public final List getTasks() {
        // Returns the stored list itself, so changes by a caller show up in later calls.
        return sources;
    }

    @Override
    public final SdkTask createTask(
            ConnectionProvider2 telephonySdkData,
            CellInfoCollector dbRepository) {
        return new CallStateTracker(
                telephonySdkData,
                dbRepository,
                SdkUtils4.getSharedStore(appContext),
                TelephonyUtils.getInstance(appContext)
        );
    }
}
