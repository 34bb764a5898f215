/*
 * Receives cell info results from TelephonyManager and forwards them to an ActionDispatcher. A
 * successful result is passed on as given. On error it falls back to reading all cell info through
 * CellInfoUtils. When shutdownAfter is set, the supplied executor is shut down once either path
 * finishes, so a listener built that way serves a single request.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;


import java.util.List;
import java.util.concurrent.ExecutorService;
import app.datetime.ZonedMoment;

public final class CellInfoListener
        extends TelephonyManager.CellInfoCallback {

    public final Context context;
    public final TelephonyManager telephonyManager;
    public final ActionDispatcher dispatcher;
    public final ExecutorService executor;
    /**
     * When true, every completion path of onCellInfo and onError shuts the executor down.
     */
    public final boolean shutdownAfter;
    public final String tag;
    public final long timestampMillis;

    public CellInfoListener(Context context, TelephonyManager telephonyManager, ActionDispatcher actionDispatcher, ExecutorService executorService, boolean z, String str) {
        context.getClass();
        this.context = context;
        this.telephonyManager = telephonyManager;
        this.dispatcher = actionDispatcher;
        this.executor = executorService;
        this.shutdownAfter = z;
        this.tag = str;
        // Creation time in milliseconds, read from a fresh ZonedMoment.
        this.timestampMillis = new ZonedMoment(true).millis;
    }

    /**
     * The list is null-checked through getClass before it is logged and dispatched.
     */
    public final void onCellInfo(List list) {
        list.getClass();
        TelephonyUtils.ensureStringNotNull((String)null, new DeferredLogMessage(28, this, list));
        this.dispatcher.invoke(list);
        if (this.shutdownAfter) {
            this.executor.shutdown();
        }
    }

    /**
     * The error code and cause are ignored; the listener dispatches a fresh full cell info read
     * instead.
     */
    public final void onError(int i, Throwable th) {
        try {
            this.dispatcher.invoke(CellInfoUtils.getAllCellInfo(this.telephonyManager, this.context));
        } catch (Exception unused) {
            if (this.shutdownAfter) {
                this.executor.shutdown();
            }
            return;
        } catch (Throwable th2) {
            if (this.shutdownAfter) {
                this.executor.shutdown();
            }
            throw th2;
        }
        if (this.shutdownAfter) {
            this.executor.shutdown();
        }
    }
}
