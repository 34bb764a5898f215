/*
 * Deferred supplier whose invoke result depends on the type code given at construction. Type 0
 * reads the holder's source as an Android Context and returns ReceiverUtils' cached instance for
 * that Context's application context. Every other code builds a new InitEventHandler around the
 * holder.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import kotlin.jvm.functions.Function0;

public final class ContextProvider implements Function0 {
    public final int type;
    public final app.share.SharePlusHolder value;

    public ContextProvider(app.share.SharePlusHolder sharePlusHolder, int i) {
        this.type = i;
        this.value = sharePlusHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        app.share.SharePlusHolder sharePlusHolder = this.value;
        switch (i) {
            case 0:
                // The holder's source must be a Context, or this cast throws ClassCastException.
                Context context = (Context) sharePlusHolder.source;
                Context applicationContext = context.getApplicationContext();
                return ReceiverUtils.getCachedInstance(applicationContext);
            default:
                return new InitEventHandler(sharePlusHolder);
        }
    }
}
