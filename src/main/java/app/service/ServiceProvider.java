/*
 * Function0 whose invoke result depends on kind, so SdkService can hand one class to kotlin lazy,
 * CommandHandler and executor jobs. Kinds 0 and 5 to 8 build the service's lazy collaborators,
 * kind 9 gates CommandHandler, and kinds 1, 3 and the default build log strings. Kinds 2 and 4
 * perform side effects and return Unit. Kind 10, and any unlisted value, falls to the default
 * branch.
 */
package app.service;

import android.app.ActivityManager;
import android.content.Context;

import com.zalrobex.min.sdk.ProcessImportance;
import com.zalrobex.min.sdk.EventHandler2;
import com.zalrobex.min.sdk.NetworkMetricsUtils;
import com.zalrobex.min.sdk.ReceiverUtils;
import com.zalrobex.min.sdk.SdkUtils;
import com.zalrobex.min.sdk.SdkUtils4;
import com.zalrobex.min.sdk.ServiceWatchdog;
import com.zalrobex.min.sdk.TelephonyUtils;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Lazy values, callbacks and log messages of SdkService, selected by kind.
 */
public final class ServiceProvider implements Function0 {
    /**
     * Fixed at construction; it selects the switch branch on each invoke.
     */
    public final int kind;

    public final SdkService service;

    public ServiceProvider(final SdkService service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 6:
                int DEFAULT_FLAG6 = SdkService.DEFAULT_FLAG;
                Context applicationContext6 = service.getApplicationContext();
                // Kind 6 backs SdkService.manager, which callers cast to AsyncJob.
                return TelephonyUtils.getStatsManager(applicationContext6);
            case 8:
                int DEFAULT_FLAGe = SdkService.DEFAULT_FLAG;
                return new EventHandler2(service, 21);
            case 0:
                int DEFAULT_FLAG = SdkService.DEFAULT_FLAG;
                Context applicationContext = service.getApplicationContext();
                // Kind 0 backs sdkConfig.
                return TelephonyUtils.getCellRepository(applicationContext).getConnectionProvider();
            case 5:
                int DEFAULT_FLAG5 = SdkService.DEFAULT_FLAG;
                Context applicationContext5 = service.getApplicationContext();
                // Kind 5 creates the watchdog only when the static field is null and stores it
                // there; later calls from any service instance return the cached one.
                ServiceWatchdog watchdog = SdkUtils.serviceWatchdog;
                if (watchdog == null) {
                    watchdog = new ServiceWatchdog(Objects.requireNonNull(applicationContext5.getApplicationContext()));
                    SdkUtils.serviceWatchdog = watchdog;
                }
                return watchdog;
            case 3:
                int DEFAULT_FLAGj = SdkService.DEFAULT_FLAG;
                Context applicationContext2 = service.getApplicationContext();
                String legacyKind = NetworkMetricsUtils.getOrCreateInstance(applicationContext2).getNotificationKind().getClass().getSimpleName();
                ActivityManager.RunningAppProcessInfo legacyInfo = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(legacyInfo);
                // Kind 3 is the legacy-mode log text; it reads the importance at invoke time, not
                // at construction.
                return "Continue through Service in legacy mode. NotificationKind: " + legacyKind + " ,processImportance: " + ProcessImportance.Companion.fromValue(legacyInfo.importance).name();
            case 7:
                int DEFAULT_FLAG7 = SdkService.DEFAULT_FLAG;
                // Kind 7 backs telemetry.
                return SdkUtils4.getSharedStore(service).serviceMarker.getValue();
            default:
                int DEFAULT_FLAG10 = SdkService.DEFAULT_FLAG;
                // Kind 10 from onDestroy, and any unlisted kind, ends here.
                return "onDestroy " + service.getClass().getSimpleName() + " ";
            case 9:
                int DEFAULT_FLAG9 = SdkService.DEFAULT_FLAG;
                // Kind 9 returns a boxed Boolean, which CommandHandler casts; reading sdkHolder
                // creates the watchdog if needed.
                return ((ServiceWatchdog) service.sdkHolder.getValue()).initialized;
            case 1:
                int DEFAULT_FLAG2 = SdkService.DEFAULT_FLAG;
                Context applicationContext3 = service.getApplicationContext();
                String notificationKind = NetworkMetricsUtils.getOrCreateInstance(applicationContext3).getNotificationKind().getClass().getSimpleName();
                ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(info);
                // Kind 1 is logged when the notification is missing or the process is not a
                // foreground service.
                return "Notification not available or not foreground service. NotificationKind: " + notificationKind + " ,processImportance: " + ProcessImportance.Companion.fromValue(info.importance).name();
            case 2:
                int DEFAULT_FLAG2k = SdkService.DEFAULT_FLAG;
                // Kind 2 runs from the graceful-stop job.
                service.stopSelf();
                // Kinds that only cause side effects return kotlin.Unit.INSTANCE.
                return kotlin.Unit.INSTANCE;
            case 4:
                int DEFAULT_FLAG4 = SdkService.DEFAULT_FLAG;
                // Kind 4 is the watchdog init callback; it resets the manager's state only when
                // isBackgroundRestricted holds.
                if (ReceiverUtils.isBackgroundRestricted(service)) {
                    TelephonyUtils.resetState(service.getManager());
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
