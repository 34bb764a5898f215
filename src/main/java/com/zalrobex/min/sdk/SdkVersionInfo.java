/*
 * Constant ConnectionSession shared through INSTANCE. It reports version 5.0.9 with code 431, is
 * never enabled, has id -1, returns the unknown cell snapshot and ignores config changes.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class SdkVersionInfo implements ConnectionSession {
    public static final SdkVersionInfo INSTANCE = new SdkVersionInfo();


    @Override
    public final String getVersionName() {
        return "5.0.9";
    }

    @Override
    public final int getVersionCode() {
        return 431;
    }

    @Override
    public final NetworkInfo3 getSnapshot() {
        return UnknownCellInfo3.instance;
    }

    @Override
    public final ZonedMoment getSampler() {
        // A new ZonedMoment is built on every call.
        return new ZonedMoment(true & true);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void onConfigChanged(CellInfoWrapper2 cellInfoWrapper2) {
    }

    @Override
    public final int getId() {
        return -1;
    }

}
