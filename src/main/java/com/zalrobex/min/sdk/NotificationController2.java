/*
 * Abstract base whose two Object fields, context and receiverRegistry, hold different types
 * depending on the constructor; each concrete method casts them to the types it needs. dispatchAll
 * expects the list from the activity constructor, and the receiver methods expect the k.a0_2
 * constructor. wrapMenuItem expects the Context constructor, which leaves receiverRegistry null
 * for its cache. Calling a method on an instance built another way fails with a cast or null
 * error.
 */
package com.zalrobex.min.sdk;

import android.app.Notification;
import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import java.util.ArrayList;

public abstract class NotificationController2 {
    public Object context;
    public Object receiverRegistry;

    public NotificationController2(Class firstClass, Class secondClass) {
        super();
        this.context = firstClass;
        this.receiverRegistry = secondClass;
    }

    public NotificationController2() {
        super();
    }

    public NotificationController2(Context context) {
        super();
        this.context = context;
    }

    public NotificationController2(ij.a_2 context) {
        super();
        this.context = context;
        this.receiverRegistry = new j8.c_2(context);
    }

    public NotificationController2(k.a0_2 compatActivity) {
        super();
        // context stays null, so registerReceiver builds its object on first use.
        this.receiverRegistry = compatActivity;
    }

    public NotificationController2(androidx.fragment.app.l activity) {
        super();
        this.context = activity;
        this.receiverRegistry = new ArrayList<>();
    }

    public abstract Notification buildNotification();

    public abstract IntentFilter buildIntentFilter();

    public int getRequestCode() {
        return 27071987;
    }

    public void dispatchAll() {
        ArrayList listeners = (ArrayList)this.receiverRegistry;
        // The size is read once, so entries added during dispatch are not visited; an entry that
        // is not a ConfigHolder7 throws ClassCastException.
        int size = listeners.size();
        int i = 0;
        while(i < size) {
            Object listener = listeners.get(i);
            i++;
            ((ConfigHolder7)listener).config.update();
        }
    }

    public abstract int getNotificationId();

    public abstract String getContent() throws bj.e_2, bj.k_2;

    public abstract void refresh();

    public void registerReceiver() {
        // Unregistering first also clears the cached object, so every call builds and registers a
        // new one in place of the previous registration.
        this.unregisterReceiver();
        IntentFilter filter = this.buildIntentFilter();
        // With no actions the method returns after that unregister, leaving nothing registered.
        if(filter.countActions() == 0) {
            return;
        }

        if(((wa.d_2)this.context) == null) {
            this.context = new wa.d_2(((NotificationController2)this), 11);
        }

        ((k.a0_2)this.receiverRegistry).k_3.registerReceiver(((wa.d_2)this.context), filter);
    }

    public abstract void start();

    public abstract void stop();

    public void unregisterReceiver() {
        wa.d_2 receiver = (wa.d_2)this.context;
        if(receiver != null) {
            // An IllegalArgumentException from the unregister call is ignored, and the field is
            // cleared either way, so the next register starts fresh.
            try {
                ((k.a0_2)this.receiverRegistry).k_3.unregisterReceiver(receiver);
            }
            catch(IllegalArgumentException e) {
            }

            this.context = null;
        }
    }

    public MenuItem wrapMenuItem(MenuItem item) {
        // Only g2.a_2 items are wrapped: each gets one n.r_2 wrapper stored in receiverRegistry
        // under that item, so repeat calls return the same wrapper; any other MenuItem is returned
        // unchanged.
        if(item instanceof g2.a_2) {
            g2.a_2 supportItem = (g2.a_2)item;
            if(((u1.j_2)this.receiverRegistry) == null) {
                this.receiverRegistry = new u1.j_2();
            }

            MenuItem wrapped = (MenuItem)((u1.j_2)this.receiverRegistry).get(supportItem);
            if(wrapped == null) {
                wrapped = new n.r_2(((Context)this.context), supportItem);
                ((u1.j_2)this.receiverRegistry).put(supportItem, wrapped);
            }

            return wrapped;
        }

        return item;
    }
}
