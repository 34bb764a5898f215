package com.zalrobex.min.sdk;

import android.app.ActivityManager;
import android.content.Context;

import com.tallaren.superapp.R;

/**
 * Information about a running Android process, built from
 * {@link android.app.ActivityManager.RunningAppProcessInfo}: its name, its importance and
 * whether its name matches the {@code service_name} string resource.
 */
public final class RunningProcess {
    public final String processName;
    public final ProcessImportance importance;
    public final boolean isSdkProcess;

    /**
     * All three fields are read once here. Later changes to the process or to the resource are not
     * reflected.
     */
    public RunningProcess(Context context, ActivityManager.RunningAppProcessInfo runningAppProcessInfo) {
        this.processName = runningAppProcessInfo.processName;
        this.importance = ProcessImportance.Companion.fromValue(runningAppProcessInfo.importance);
        this.isSdkProcess = StringUtils.matches(runningAppProcessInfo.processName, context.getString(R.string.service_name));
    }
}
