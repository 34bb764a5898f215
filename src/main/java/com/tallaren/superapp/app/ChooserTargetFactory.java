package com.tallaren.superapp.app;

import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.service.chooser.ChooserTarget;

/**
 * Builds the direct-share target of a thread for the system chooser.
 */
public final class ChooserTargetFactory {
    private ChooserTargetFactory() {
    }

    public static ChooserTarget create(CharSequence title, Icon icon, float score, ComponentName componentName,
                                       Bundle extras) {
        return new ChooserTarget(title, icon, score, componentName, extras);
    }
}
