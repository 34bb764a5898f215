/*
 * Fixed identification record for the CellInfo2 interface. It returns a constant SDK version
 * string and build number, the app id given at construction, and null for every getExtra* member.
 */
package com.zalrobex.min.sdk;

public final class SdkInfo implements CellInfo2 {
    public final String appId;

    public SdkInfo(String appId) {
        this.appId = appId;
    }

    @Override
    public final String getExtraLabel() {
        return null;
    }

    @Override
    public final String getExtraTag() {
        return null;
    }

    @Override
    public final String getSdkVersion() {
        return "5.0.9";
    }

    @Override
    public final String getAppId() {
        // Returns exactly what was passed in, null included; the class does no check of its own.
        return appId;
    }

    @Override
    public final int getBuildNumber() {
        return 431;
    }

    @Override
    public final Long getExtraCount() {
        // getExtraCount, getExtraStart and getExtraEnd return a boxed null, so unboxing any of
        // them to long throws NullPointerException.
        return null;
    }

    @Override
    public final String getExtraDescription() {
        return null;
    }

    @Override
    public final String getExtraSource() {
        return null;
    }

    @Override
    public final Long getExtraStart() {
        return null;
    }

    @Override
    public final Long getExtraEnd() {
        return null;
    }
}
