/*
 * Supplies one dependency per numeric selector, for use as the initializer of a Kotlin Lazy or any
 * other Function0 consumer. Each invoke call resolves the object again from the context: Android
 * system services by name, repositories from the shared containers, or values held in Lazy
 * properties of those containers. The selector is fixed at construction, so one instance keeps
 * yielding the same kind of object; several selectors map to the same source.
 */
package com.zalrobex.min.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;


public final class ServiceLocator2 implements Function0 {
    /**
     * Selector for invoke; values 0 to 28 have explicit cases, and anything else, negatives
     * included, falls to the default.
     */
    public final int id;
    public final Context context;

    public ServiceLocator2(Context context, int id) {
        this.id = id;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Nothing is cached here, so repeated invoke calls repeat the lookup or construction.
        switch (this.id) {
            case 0:
                result = TelephonyUtils.serviceContainer(this.context).eventRepository();
                break;

            case 1:
                // Only this case switches to the application context before asking for
                // repositories.
                Context applicationContext = this.context.getApplicationContext();
                result = ContextComponents.repositories(applicationContext).applicationRepository();
                break;

            case 2:
                result = TelephonyUtils.serviceContainer(this.context).repository();
                break;

            case 3:
                result = ContextComponents.repositories(this.context).cacheRepository();
                break;

            case 4:
                // Reading the Lazy forces its initialization on first use.
                result = (TimeoutWindow) ((Lazy) ContextComponents.timeoutComponents(this.context).timeoutWindow).getValue();
                break;

            case 5:
                result = TelephonyUtils.serviceContainer(this.context).repository();
                break;

            case 6:
                result = TelephonyUtils.serviceContainer(this.context).repository();
                break;

            case 7:
                result = ContextComponents.repositories(this.context).historyRepository();
                break;

            case 8:
                // Same call as case 15, but returns the counter it holds instead of the created
                // object.
                result = SdkUtils.createCellCounter(TelephonyUtils.serviceContainer(this.context), null, 7).getCounter();
                break;

            case 9:
                result = TelephonyUtils.serviceContainer(this.context).jobRepository();
                break;

            case 10:
                // Constructs a new HttpClientFactory on each call.
                result = new HttpClientFactory(this.context);
                break;

            case 11:
                result = TelephonyUtils.serviceContainer(this.context).repository();
                break;

            case 12:
                result = ContextComponents.repositories(this.context).historyRepository();
                break;

            case 13:
                result = ContextComponents.repositories(this.context).dataRepository();
                break;

            case 14:
                result = TelephonyUtils.serviceContainer(this.context).repository();
                break;

            case 15:
                result = SdkUtils.createCellCounter(TelephonyUtils.serviceContainer(this.context), null, 7);
                break;

            case 16:
                // getSystemService may return null, and the cast lets it through, so callers can
                // receive null.
                result = (SensorManager) this.context.getSystemService("sensor");
                break;

            case 17:
                result = ContextComponents.repositories(this.context).historyRepository();
                break;

            case 18:
                result = (PowerManager) this.context.getSystemService("power");
                break;

            case 19:
                // Duplicates case 16; cases 21 and 23 likewise both return the connectivity
                // service.
                result = (SensorManager) this.context.getSystemService("sensor");
                break;

            case 20:
                result = (ActivityManager) this.context.getSystemService("activity");
                break;

            case 21:
                result = (ConnectivityManager) this.context.getSystemService("connectivity");
                break;

            case 22:
                result = (AudioManager) this.context.getSystemService("audio");
                break;

            case 23:
                result = (ConnectivityManager) this.context.getSystemService("connectivity");
                break;

            case 24:
                // Casts a value held in a container's Lazy; a different stored type fails here
                // with ClassCastException.
                result = (ComponentBundle) TelephonyUtils.serviceContainer(this.context).componentBundle.getValue();
                break;

            case 25:
                result = (ServiceMarker) ContextComponents.repositories(this.context).primaryMarker.getValue();
                break;

            case 26:
                result = ContextComponents.repositories(this.context).cacheRepository();
                break;

            case 27:
                result = (ServiceMarker) ContextComponents.repositories(this.context).secondaryMarker.getValue();
                break;

            case 28:
                result = TelephonyUtils.serviceContainer(this.context).repository();
                break;

            default:
                // Any selector outside 0 to 28 yields the scan listener holder.
                result = (ScanListenerHolder) TelephonyUtils.listenerContainer(this.context).scanListeners.getValue();
        }

        return result;
    }
}
