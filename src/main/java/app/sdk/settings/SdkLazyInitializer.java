/*
 * Function0 that builds one of two SDK settings objects on demand, chosen by the kind given at
 * construction; both read the Context held in the holder's source field.
 */
package app.sdk.settings;

import android.content.Context;

import app.share.SharePlusHolder;
import kotlin.jvm.functions.Function0;

public final class SdkLazyInitializer implements Function0 {
    public final int kind;
    public final SharePlusHolder source;

    public SdkLazyInitializer(SharePlusHolder source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    // Kind 0 yields the SDK preferences, any other kind the resource-based config
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The holder's source must be a Context, or this cast throws ClassCastException.
                return ((Context) source.source).getSharedPreferences("WeplanSDK", 0);
            default:
                return new WeplanSdkConfig(source);
        }
    }
}
