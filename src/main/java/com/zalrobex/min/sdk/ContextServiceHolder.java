/*
 * Lazily creates a service from the context: kind 1 selects ServiceFactory and any other value
 * selects ServiceLocator2, and the chosen service is built on the first getValue.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import kotlin.Lazy;

public final class ContextServiceHolder {
    public final Lazy service;

    public ContextServiceHolder(Context context, int kind) {
        if (kind != 1) {
            this.service = kotlin.LazyKt.lazy(new ServiceLocator2(context, 21));
        } else {
            this.service = kotlin.LazyKt.lazy(new app.services.ServiceFactory(context, 3));
        }
    }
}
