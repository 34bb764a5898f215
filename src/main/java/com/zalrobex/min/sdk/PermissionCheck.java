package com.zalrobex.min.sdk;

import app.permissions.PermissionLists;
import kotlin.jvm.functions.Function0;

public final class PermissionCheck implements Function0 {

    public final int mode;
    public final NamedLazyHolder permission;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                return PermissionLists.permissions.contains(permission.name);
            }
            case 1: {
                return PermissionLists.specialPermissions.contains(permission.name);
            }
            default: {
                return StringUtils.r(permission.name, "android.permission.");
            }
        }
    }

    public PermissionCheck(NamedLazyHolder permission, int mode) {
        this.mode = mode;
        this.permission = permission;
    }
}
