package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalrobex.utils.init.android.AppUpdateReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The background work of the SDK's receivers, run through SdkExecutor. Kind 1 is the app update:
 * after MY_PACKAGE_REPLACED the SDK is started once, when AppUpdateReceiver.needsInitOnUpdate
 * says so.
 */
public final class ReceiverTask implements Function1 {
    public final Context context;
    public final Intent intent;
    public final BroadcastReceiver receiver;
    public final int kind;

    public ReceiverTask(Context context, Intent intent, BroadcastReceiver receiver, int kind) {
        this.context = context;
        this.intent = intent;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (this.kind == 1 && Intent.ACTION_MY_PACKAGE_REPLACED.equals(this.intent.getAction())
                && AppUpdateReceiver.needsInitOnUpdate(this.context)) {
            AppUpdateReceiver.initSdkOnUpdate(this.context);
        }
        return Unit.INSTANCE;
    }
}
