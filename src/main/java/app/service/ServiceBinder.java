/*
 * Binder returned by SdkService.onBind, carrying the service instance and its Messenger binder for
 * clients in the same process.
 */
package app.service;

import android.os.Binder;
import android.os.IBinder;

public final class ServiceBinder extends Binder {
    public ServiceBinder(SdkService service, final IBinder binder) {
        this.service = service;
        this.binder = binder;
    }

    public final SdkService service;

    public final IBinder binder;
}
