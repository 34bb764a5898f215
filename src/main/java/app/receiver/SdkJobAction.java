package app.receiver;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.zalrobex.min.sdk.ba0;
import com.zalrobex.min.sdk.es0;
import com.zalrobex.min.sdk.ye_2;
import com.zalrobex.sdk.core.broadcast.receiver.SdkReceiver;
import com.zalrobex.sdk.core.provider.SdkProvider;
import com.zalrobex.sdk.core.service.StartSdkJobService;
import com.tallaren.superapp.R;

import g0.k_2;

import java.util.Iterator;
import java.util.List;

import jo.l;

import un.q_2;
import un.u_2;

public final class SdkJobAction implements l {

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
        u_2 unit = u_2.a;
        Context context = this.context;
        switch (this.kind) {
            // Kinds 0 and 1 fetch the client id and send the enable or disable broadcast
            // respectively.
            case 0:
                String enableClientId = es0.j(context).i().a().H();
                z9.b_2.b((z9.a_2) obj, new SdkBroadcastAction(context, enableClientId, 0));
                return unit;
            case 1:
                String disableClientId = es0.j(context).i().a().H();
                z9.b_2.b((z9.a_2) obj, new SdkBroadcastAction(context, disableClientId, 1));
                return unit;
            case 2:
                int providerValue = SdkProvider.a;
                k_2.l(context);
                ba0.b(context);
                ea.a_2 initializer = new ea.a_2(context, 0);
                new q_2(initializer);
                return unit;
            // Writes sdk_enabled false only when ka.e_2.b reports true, but always queues kind 4
            // afterwards.
            case 3:
                z9.a_2 scope = (z9.a_2) obj;
                ka.e_2 instance = ka.e_2.a;
                if (ka.e_2.b(context)) {
                    ((ye_2) ka.e_2.c.invoke(context)).e("sdk_enabled", false);
                }
                z9.b_2.b(scope, new SdkJobAction(context, 4));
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
                        z9.b_2.a(SdkReceiver.a, new SdkJobAction(context, 1));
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
