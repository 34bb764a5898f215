package app.receiver;

import android.content.Context;
import android.content.Intent;

import com.zalrobex.sdk.core.broadcast.receiver.SdkReceiver;
import com.zalrobex.sdk.core.broadcast.receiver.SdkReceiverCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 sends the enable broadcast, and any other value sends disable.
 */
public final class SdkBroadcastAction implements Function1 {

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
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        String clientId = this.clientId;
        switch (this.kind) {
            case 0:
                Intent enableIntent = SdkReceiverCompanion.createIntent(context);
                // Restricting the package limits delivery to receivers in this app.
                enableIntent.setPackage(context.getPackageName());
                enableIntent.putExtra("sdkType", SdkReceiver.SdkType.Enable.getValue());
                // The client id is put as given, including null.
                enableIntent.putExtra("sdkClientId", clientId);
                context.sendBroadcast(enableIntent);
                return unit;
            default:
                Intent disableIntent = SdkReceiverCompanion.createIntent(context);
                disableIntent.setPackage(context.getPackageName());
                disableIntent.putExtra("sdkType", SdkReceiver.SdkType.Disable.getValue());
                disableIntent.putExtra("sdkClientId", clientId);
                context.sendBroadcast(disableIntent);
                return unit;
        }
    }
}
