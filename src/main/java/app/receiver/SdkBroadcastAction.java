package app.receiver;

import android.content.Context;
import android.content.Intent;

import com.zalrobex.sdk.core.broadcast.receiver.SdkReceiver;
import com.zalrobex.sdk.core.broadcast.receiver.g_2;

import jo.l;

import un.u_2;

/**
 * kind 0 sends the enable broadcast, and any other value sends disable.
 */
public final class SdkBroadcastAction implements l {

    public final int kind;
    public final Context context;
    public final String clientId;

    public SdkBroadcastAction(Context context, String str, int i) {
        this.kind = i;
        this.context = context;
        this.clientId = str;
    }

    @Override 
    public final Object invoke(Object obj) {
        u_2 unit = u_2.a;
        Context context = this.context;
        String clientId = this.clientId;
        switch (this.kind) {
            case 0:
                g_2 companion = SdkReceiver.a;
                Intent enableIntent = g_2.a(context);
                // Restricting the package limits delivery to receivers in this app.
                enableIntent.setPackage(context.getPackageName());
                enableIntent.putExtra("sdkType", SdkReceiver.a_2.Enable.b());
                // The client id is put as given, including null.
                enableIntent.putExtra("sdkClientId", clientId);
                context.sendBroadcast(enableIntent);
                return unit;
            default:
                g_2 disableCompanion = SdkReceiver.a;
                Intent disableIntent = g_2.a(context);
                disableIntent.setPackage(context.getPackageName());
                disableIntent.putExtra("sdkType", SdkReceiver.a_2.Disable.b());
                disableIntent.putExtra("sdkClientId", clientId);
                context.sendBroadcast(disableIntent);
                return unit;
        }
    }
}
