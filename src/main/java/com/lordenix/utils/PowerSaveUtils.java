/*
 * Reports whether the device's battery saver is on, and answers false when getSystemService
 * returns no PowerManager.
 */
package com.lordenix.utils;

import android.content.Context;
import android.os.PowerManager;

public class PowerSaveUtils {

    public static boolean isPowerSaveMode(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isPowerSaveMode();
    }
}
