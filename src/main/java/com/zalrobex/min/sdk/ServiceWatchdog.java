/*
 * Coordinates SDK start-up and a host notification. init runs a one-time start sequence: it
 * registers a process listener, submits a remote configuration fetch if none is pending, registers
 * the opt-in task as a listener and hands the start task to SdkExecutor. ensureServiceRunning
 * checks the running processes and, when allowed, passes the configured raw client id to
 * HostReceiverNotifier. Collaborators are built lazily by FactoryProvider, and the initialized
 * flag is shared across calls.
 */
package com.zalrobex.min.sdk;

import android.app.ActivityManager;
import android.content.Context;

import app.receiver.ActionLambda;
import com.zalrobex.sdk.core.broadcast.receiver.HostReceiverNotifier;
import com.tallaren.superapp.R;

import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import executor.SdkExecutor;

public final class ServiceWatchdog {
    public final Context context;
    public final Lazy lazyClientC;
    public final Lazy lazyClientD;
    public final StatusReporter statusReporter;
    public final Lazy lazyClientF;
    public final ConfiguredTask optInConsent;
    public final Lazy lazyClientH;
    public final Lazy lazyClientI;
    public boolean initialized;

    public ServiceWatchdog(Context context) {
        this.context = context;
        this.lazyClientC = kotlin.LazyKt.lazy(new FactoryProvider(this, 0));
        this.lazyClientD = kotlin.LazyKt.lazy(new FactoryProvider(this, 1));
        this.statusReporter = new StatusReporter(context, 3);
        this.lazyClientF = kotlin.LazyKt.lazy(new FactoryProvider(this, 2));
        this.optInConsent = new ConfiguredTask(EventKey.OPT_IN, new CallbackDispatcher(this, 10));
        this.lazyClientH = kotlin.LazyKt.lazy(new FactoryProvider(this, 3));
        this.lazyClientI = kotlin.LazyKt.lazy(new FactoryProvider(this, 4));
    }

    // Notifies the host receiver when the app's own main process is running, or when the process list is unavailable.
    public final void ensureServiceRunning() {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) this.context.getSystemService("activity")).getRunningAppProcesses();
        if (runningAppProcesses != null) {
            boolean appProcessRunning = false;
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                // A process counts only when StringUtils.matches links its name to the package
                // name and to neither the service nor the heartbeat process name. As a result,
                // those two helper processes alone never trigger a notification.
                if (StringUtils.matches(runningAppProcessInfo.processName, this.context.getPackageName()) && !StringUtils.matches(runningAppProcessInfo.processName, this.context.getString(R.string.service_name)) && !StringUtils.matches(runningAppProcessInfo.processName, this.context.getString(R.string.heartbeat_name))) {
                    appProcessRunning = true;
                    break;
                }
            }
            if (!appProcessRunning) {
                return;
            }
        }
        StatusReporter reporter = this.statusReporter;
        // Reading configLazy here may build the configuration holder on first use, and the raw
        // client id comes from its current config.
        HostReceiverNotifier.send(reporter.context, ((ConfigHolder) reporter.configLazy.getValue()).getConfig().getRawClientId());
    }

    public final void init(Function0 action, Function1 initCallback) {
        try {
            if (!this.initialized) {
                // The flag is set before any work, so a failure later in this block still leaves
                // it true, and later calls get AlreadyInit instead of a retry.
                this.initialized = true;
                ProcessLifecycleManager.INSTANCE.register((ProcessListener) this.lazyClientF.getValue());
                SdkController controller = (SdkController) this.lazyClientD.getValue();
                // Submitting only while lastFetchHandle is null keeps one fetch per controller,
                // and storing the handle lets later checks see it.
                if (controller.lastFetchHandle == null) {
                    controller.lastFetchHandle = controller.remoteConfig.submit(new ControllerTask(controller, 0));
                }
                ((SdkController) this.lazyClientD.getValue()).registerListener(this.optInConsent);
                SdkController startController = (SdkController) this.lazyClientD.getValue();
                ActionLambda callback = new ActionLambda(this, initCallback, action, 4);
                // The start task runs through SdkExecutor, and initCallback is handed to its
                // callback rather than being invoked before this method returns.
                executor.SdkExecutor.execute(startController, new TaskWrapper(4, startController, callback));
            } else {
                // Repeat calls answer at once with AlreadyInit and never run action.
                initCallback.invoke(InitState.AlreadyInit);
            }
        } catch (Exception e) {
            InitState initState = InitState.Unknown;
            this.statusReporter.sendCredentialStatus(initState);
            initCallback.invoke(initState);
        }
    }
}
