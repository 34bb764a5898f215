/*
 * Client-side holder that tracks listeners per ActionType, owns a Messenger backed by
 * ClientHandler, and starts the service. The constructor fills listenersByType with an empty list
 * for every ActionType value, so a lookup by any action type finds a list. startTardis sends an
 * explicit startService intent for TardisService.
 */
package app.service;

import android.content.Context;
import android.content.Intent;
import android.os.Messenger;

import com.zalrobex.min.sdk.ActionType;
import com.zalrobex.sdk.core.service.TardisService;

import app.analytics.ServiceController;
import app.messaging.ClientHandler;

import java.util.ArrayList;
import java.util.HashMap;

public final class ServiceManager {

    public final Context context;
    public final ServiceController controller;
    public final HashMap listenersByType;
    public final Messenger messenger;
    public final ArrayList queue;
    public boolean started;

    public ServiceManager(Context context) {
        this.context = context.getApplicationContext();
        HashMap hashMap = new HashMap<>();
        ActionType[] values = ActionType.values();
        for (ActionType actionType : values) {
            hashMap.put(actionType, new ArrayList());
        }
        listenersByType = hashMap;
        messenger = new Messenger(new ClientHandler(this));
        queue = new ArrayList<>();
        // The controller receives the constructor's argument context, not the application context
        // stored above.
        controller = new ServiceController(context, this);
    }

    /**
     * Synchronized on this manager. Each call sends a new start intent, and a service that is
     * already running gets it in onStartCommand again.
     */
    public final synchronized void startTardis() {
        Context context = this.context;
        int serviceFlag = TardisService.SERVICE_FLAG;
        int DEFAULT_FLAG = SdkService.DEFAULT_FLAG;
        context.startService(new Intent(context, TardisService.class));
    }
}
