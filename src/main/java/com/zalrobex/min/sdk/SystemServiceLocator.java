/*
 * Another selector-driven Function0 supplier: the id chosen at construction picks one object,
 * which is built from the context or fetched from system services and shared containers each time
 * invoke runs. Cases 0 to 12 are explicit, and every other id, negatives included, returns the
 * connectivity service.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import kotlin.jvm.functions.Function0;


public final class SystemServiceLocator implements Function0 {
    public final int id;

    public final Context context;

    public SystemServiceLocator(Context context, int id) {
        this.id = id;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Object result;
        Context context;
        // Nothing is cached, so objects created with new are fresh on every call.
        switch (this.id) {
            case 0:
                context = this.context;
                result = new SampleGate(context);
                break;
            case 1:
                context = this.context;
                result = new LazyComponentHolder(context);
                break;
            case 2:
                result = (AudioManager) this.context.getSystemService("audio");
                break;
            case 3:
                // The only case that does not use the context at all.
                result = new NullResult();
                break;
            case 4:
                context = this.context;
                result = new UserAgentInterceptor(context);
                break;
            case 5:
                // Subscription, telephony, audio and connectivity lookups can yield null, which
                // the casts let through.
                result = (SubscriptionManager) this.context.getSystemService("telephony_subscription_service");
                break;

            case 6:
                result = (TelephonyManager) this.context.getSystemService("phone");
                break;

            case 7:
                // Cases 7 and 11 make the same repository call.
                result = TelephonyUtils.serviceContainer(this.context).repository();
                break;

            case 8:
                // Forces the container's Lazy client and casts it; a different stored type throws
                // ClassCastException.
                result = (DelegatingSdkClient) TelephonyUtils.serviceContainer(this.context).sdkClient.getValue();
                break;

            case 9:
                result = ContextComponents.repositories(this.context).historyRepository();
                break;
            case 10:
                result = ContextComponents.repositories(this.context).baseRepository();
                break;
            case 11:
                result = TelephonyUtils.serviceContainer(this.context).repository();
                break;
            case 12:
                result = ContextComponents.repositories(this.context).indexRepository();
                break;

            default:
                result = (ConnectivityManager) this.context.getSystemService("connectivity");
        }

        return result;
    }
}
