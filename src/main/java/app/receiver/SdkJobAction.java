package app.receiver;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.zalrobex.min.sdk.PreferenceStore;
import com.zalrobex.min.sdk.PreferencesLazy;
import com.zalrobex.sdk.core.broadcast.receiver.SdkReceiver;
import com.zalrobex.sdk.core.provider.SdkProvider;
import com.zalrobex.sdk.core.service.StartSdkJobService;
import com.tallaren.superapp.R;

import java.util.Iterator;
import java.util.List;

import app.init.SdkInit;
import app.sdk.settings.WeplanSdkConfig;
import executor.SdkExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SdkJobAction implements Function1 {

    public final int kind;
    public final Context context;

    /**
     * The provider argument is not stored; this constructor always creates kind 2.
     */
    public SdkJobAction(SdkProvider sdkProvider, Context context) {
        this.kind = 2;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (this.kind) {
            // Kinds 0 and 1 fetch the client id and send the enable or disable broadcast
            // respectively.
            case 0:
                String enableClientId = new WeplanSdkConfig(context).getClientId();
                SdkExecutor.uiThread((SdkExecutor) obj, new SdkBroadcastAction(context, enableClientId, 0));
                return unit;
            case 1:
                String disableClientId = new WeplanSdkConfig(context).getClientId();
                SdkExecutor.uiThread((SdkExecutor) obj, new SdkBroadcastAction(context, disableClientId, 1));
                return unit;
            case 2:
                int providerValue = SdkProvider.jobId;
                java.util.Objects.requireNonNull(context);
                new PreferencesLazy(context, 0);
                return unit;
            // Writes sdk_enabled false only when the SDK is enabled, but always queues kind 4
            // afterwards.
            case 3:
                SdkExecutor scope = (SdkExecutor) obj;
                if (SdkInit.isSdkEnabled(context)) {
                    ((PreferenceStore) SdkInit.preferences.invoke(context)).putBoolean("sdk_enabled", false);
                }
                SdkExecutor.uiThread(scope, new SdkJobAction(context, 4));
                return unit;
            case 4:
                // Sends the disable broadcast when the SDK service process is running
                Object serviceProcess = null;
                Object systemService = context.getSystemService("activity");
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) systemService).getRunningAppProcesses();
                // A null process list ends here without a broadcast.
                if (runningAppProcesses != null) {
                    String serviceName = context.getString(R.string.service_name);
                    Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ActivityManager.RunningAppProcessInfo next = it.next();
                        // Matched by process name suffix; only the first match is needed.
                        if (next.processName.endsWith(serviceName)) {
                            serviceProcess = next;
                            break;
                        }
                    }
                    if (serviceProcess != null) {
                        SdkExecutor.execute(SdkReceiver.Companion, new SdkJobAction(context, 1));
                    }
                    return unit;
                }
                return unit;
            // Any kind other than 0–4 schedules the start job.
            default:
                Object schedulerService = context.getSystemService("jobscheduler");
                JobScheduler jobScheduler = (JobScheduler) schedulerService;
                // Cancelling first drops any pending job with this id; both calls must use the
                // same id.
                jobScheduler.cancel(270787);
                // setPersisted(true) requires the RECEIVE_BOOT_COMPLETED permission, otherwise
                // schedule throws.
                jobScheduler.schedule(new JobInfo.Builder(270787, new ComponentName(context, StartSdkJobService.class)).setRequiredNetworkType(1).setPersisted(true).setRequiresCharging(false).build());
                return unit;
        }
    }

    /**
     * Any kind value is accepted; values outside 0–4 take the scheduling branch.
     */
    public SdkJobAction(Context context, int i) {
        this.kind = i;
        this.context = context;
    }
}
