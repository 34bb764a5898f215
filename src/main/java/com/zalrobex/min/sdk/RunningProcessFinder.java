/*
 * Lists this app's running processes. It asks the ActivityManager for all running app processes
 * and keeps those whose name StringUtils.contains matches against the package name. Each kept
 * entry is wrapped in a RunningProcess bound to the context.
 */
package com.zalrobex.min.sdk;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class RunningProcessFinder {
    public final Lazy activityManager;
    public final Context context;

    public RunningProcessFinder(Context context) {
        this.context = context;
        // The ActivityManager is obtained on first use of this lazy value, not in the constructor.
        this.activityManager = kotlin.LazyKt.lazy(new DispatchingProvider(this, 26));
    }

    public final List findRunningProcesses() {
        Iterable<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) this.activityManager.getValue()).getRunningAppProcesses();
        // A null process list from the system becomes an empty list, so callers get a list in
        // every case.
        if (runningAppProcesses == null) {
            return CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            String str = runningAppProcessInfo.processName;
            String packageName = this.context.getPackageName();
            if (StringUtils.contains(str, packageName)) {
                arrayList.add(runningAppProcessInfo);
            }
        }
        ArrayList arrayList_2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList_2.add(new RunningProcess(this.context, (ActivityManager.RunningAppProcessInfo) it.next()));
        }
        return arrayList_2;
    }
}
