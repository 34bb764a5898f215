/*
 * Feature provider that is always active, offers the context's permissions as its task list and
 * builds a LocationCellHandler for each connection and collector pair.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class PermissionSessionProvider extends BaseSdkFeature {
    public final ArrayList permissionList;
    public final Context context;
    public final DefaultProvider config2;

    public PermissionSessionProvider(Context context) {
        super(context, (DefaultProvider) TelephonyUtils.serviceContainer(context).defaultProvider.getValue());
        this.context = context;
        // Fetches the default provider again for its own use after passing it to the base class.
        this.config2 = (DefaultProvider) TelephonyUtils.serviceContainer(context).defaultProvider.getValue();
        this.permissionList = new ArrayList();
        // Filled once here; getTasks hands out this same mutable list, not a copy.
        this.permissionList.addAll(ContextComponents.permissions(context));
    }

    @Override
    public final ListenerCallbacks createTask(ConnectionProvider2 connection, CellInfoCollector collector) {
        Context context = this.context;
        // A new handler is built on every call, wired to the service container and repositories of
        // the stored context.
        return new LocationCellHandler(
                connection,
                collector,
                this.config2,
                TelephonyUtils.serviceContainer(context),
                ContextComponents.repositories(context));
    }

    @Override
    public final List getTasks() {
        return this.permissionList;
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
