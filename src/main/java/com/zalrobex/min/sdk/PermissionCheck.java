package com.zalrobex.min.sdk;

import app.permissions.PermissionLists;

public final class PermissionCheck implements jo.a_2 {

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
                return so.v_2.r(permission.name, "android.permission.");
            }
        }
    }

    public PermissionCheck(NamedLazyHolder permission, int mode) {
        this.mode = mode;
        this.permission = permission;
    }
}
