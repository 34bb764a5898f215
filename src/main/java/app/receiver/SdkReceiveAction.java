package app.receiver;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.zalrobex.min.sdk.es0;
import com.zalrobex.min.sdk.ym_2;
import com.zalrobex.sdk.core.broadcast.receiver.SdkReceiver;

import app.notification.p_2;

import jo.l;

import un.k_2;
import un.u_2;

public final class SdkReceiveAction implements l {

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
        u_2 unit = u_2.a;
        Context context = this.context;
        Intent intent = this.intent;
        SdkReceiver sdkReceiver = this.sdkReceiver;
        // The cast runs before the switch and outside the try, so a non-z9.a_2 argument throws for
        // either kind.
        z9.a_2 scope = (z9.a_2) obj;
        switch (this.kind) {
            case 0:
                com.zalrobex.sdk.core.broadcast.receiver.g_2 companion = SdkReceiver.a;
                try {
                    es0.u(null, new ReceiverLogSupplier(intent, sdkReceiver, 1));
                    // With a null context or intent nothing is dispatched, but unit is still
                    // returned.
                    if (context != null && intent != null) {
                        switch (SdkReceiver.b(intent)) {
                            case Enable:
                            case Disable:
                                // Enable and Disable are re-dispatched as a kind 1 action through
                                // z9.b_2.a.
                                z9.b_2.a(sdkReceiver, new SdkReceiveAction(context, sdkReceiver, intent));
                                break;
                            case SdkSnapshot:
                            case Unknown:
                                break;
                            case SetNotificationKind:
                                SdkReceiver.c(context, intent);
                                break;
                            case UpdateNotification:
                                Notification notification = SdkReceiver.a(intent, p_2.CustomForeground);
                                if (notification != null) {
                                    ym_2.h(context).m(notification);
                                }
                                break;
                            default:
                                throw new k_2();
                        }
                    }
                } catch (Exception unused) {
                    // Every exception, including the k_2 for an unmatched action, is swallowed
                    // here.
                    com.zalrobex.sdk.core.broadcast.receiver.g_2 failureCompanion = SdkReceiver.a;
                }
                return unit;
            default:
                com.zalrobex.sdk.core.broadcast.receiver.g_2 clientCompanion = SdkReceiver.a;
                String clientId = es0.j(context).i().a().H();
                com.zalrobex.sdk.core.broadcast.receiver.g_2 logCompanion = SdkReceiver.a;
                new StringBuilder("ClientId: ").append(clientId);
                // Kind 1 runs ActionLambda in the given scope with the fetched client id.
                z9.b_2.b(scope, new ActionLambda(sdkReceiver, intent, clientId, context));
                return unit;
        }
    }
}
