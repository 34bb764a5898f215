package app.receiver;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.zalrobex.min.sdk.Logger2;
import com.zalrobex.min.sdk.NetworkMetricsUtils;
import com.zalrobex.sdk.core.broadcast.receiver.SdkReceiver;

import app.notification.NotificationState;
import app.sdk.settings.WeplanSdkConfig;
import executor.SdkExecutor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SdkReceiveAction implements Function1 {

    public final int kind;
    public final Context context;
    public final SdkReceiver sdkReceiver;
    public final Intent intent;

    /**
     * Argument order selects the kind: (Context, Intent, SdkReceiver) gives kind 0, and the other
     * order gives kind 1.
     */
    public SdkReceiveAction(Context context, Intent intent, SdkReceiver sdkReceiver) {
        this.kind = 0;
        this.context = context;
        this.intent = intent;
        this.sdkReceiver = sdkReceiver;
    }

    public SdkReceiveAction(Context context, SdkReceiver sdkReceiver, Intent intent) {
        this.kind = 1;
        this.context = context;
        this.sdkReceiver = sdkReceiver;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        Intent intent = this.intent;
        SdkReceiver sdkReceiver = this.sdkReceiver;
        // The cast runs before the switch and outside the try, so a non-SdkExecutor argument throws
        // for either kind.
        SdkExecutor scope = (SdkExecutor) obj;
        switch (this.kind) {
            case 0:
                try {
                    Logger2.debug(new ReceiverLogSupplier(intent, sdkReceiver, 1));
                    // With a null context or intent nothing is dispatched, but unit is still
                    // returned.
                    if (context != null && intent != null) {
                        switch (SdkReceiver.getAction(intent)) {
                            case Enable:
                            case Disable:
                                // Enable and Disable are re-dispatched as a kind 1 action through
                                // SdkExecutor.execute.
                                SdkExecutor.execute(sdkReceiver, new SdkReceiveAction(context, sdkReceiver, intent));
                                break;
                            case SdkSnapshot:
                            case Unknown:
                                break;
                            case SetNotificationKind:
                                SdkReceiver.setNotificationKind(context, intent);
                                break;
                            case UpdateNotification:
                                Notification notification = SdkReceiver.getNotification(intent, NotificationState.CustomForeground);
                                if (notification != null) {
                                    NetworkMetricsUtils.getOrCreate(context).showNotification(notification);
                                }
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                } catch (Exception unused) {
                    // Every exception, including the one for an unmatched action, is swallowed
                    // here.
                }
                return unit;
            default:
                String clientId = new WeplanSdkConfig(context).getClientId();
                new StringBuilder("ClientId: ").append(clientId);
                // Kind 1 runs ActionLambda in the given scope with the fetched client id.
                SdkExecutor.uiThread(scope, new ActionLambda(sdkReceiver, intent, clientId, context));
                return unit;
        }
    }
}
