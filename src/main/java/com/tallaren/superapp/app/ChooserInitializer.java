package com.tallaren.superapp.app;

import android.os.Build;

/**
 * Checked before chooser targets are built: ChooserTarget exists from Android 6.0 (API 23).
 */
public final class ChooserInitializer {
    private ChooserInitializer() {
    }

    public static void initialize() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new UnsupportedOperationException("Direct share targets need API 23");
        }
    }
}
