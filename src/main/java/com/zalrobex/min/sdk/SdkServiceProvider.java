/*
 * Supplies services from the owner's context on demand. Kind 0 returns the system
 * NotificationManager, and any other kind creates a DatabaseManager for SdkPreferenceEntity.
 */
package com.zalrobex.min.sdk;

import android.app.NotificationManager;
import android.content.Context;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SdkPreferenceEntity;

import database.DatabaseManager;
import kotlin.jvm.functions.Function0;

public final class SdkServiceProvider implements Function0 {
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Context appContext = owner.context;
                // "notification" is the NotificationManager service name. A null result throws
                // NullPointerException before the cast.
                Object result = appContext.getSystemService("notification");
                result.getClass();
                NotificationManager notificationManager = (NotificationManager) result;
                return notificationManager;
            }
            default: {
                Context ctx = owner.context;
                // Null check on the context before it is handed to DatabaseManager.
                ctx.getClass();
                // Each invocation of this branch constructs a new DatabaseManager, so sharing one
                // requires the caller to cache the result.
                DatabaseManager dbManager = new DatabaseManager(ctx , SdkPreferenceEntity.class, 0);
                return dbManager;
            }
        }
    }

    public final int kind;
    public final ForegroundNotifier owner;

    public SdkServiceProvider(ForegroundNotifier owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
