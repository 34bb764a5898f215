/*
 * Answers two gating questions using lazily located services. The first is whether the current
 * sample task has run past the configured expiry. The second is whether a location reading is less
 * accurate than the configured maximum.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import kotlin.Lazy;

public final class SampleGate {
    public final EventHandler2 eventTracker;
    public final Lazy cellProvider;
    public final Lazy sessionProvider;
    public final Lazy sensorProvider;

    public SampleGate(Context context) {
        this.cellProvider = kotlin.LazyKt.lazy(new ServiceLocator2(context, 12));
        this.sessionProvider = kotlin.LazyKt.lazy(new ServiceLocator2(context, 13));
        this.sensorProvider = kotlin.LazyKt.lazy(new ServiceLocator2(context, 14));
        this.eventTracker = new EventHandler2(this, 13);
    }

    public static final boolean isSampleExpired(SampleGate sampleGate) {
        SdkTaskHolder taskHolder = ((SessionTracker) sampleGate.sessionProvider.getValue()).currentTask;
        // With no current task, the sample counts as expired. Otherwise it expires only when
        // elapsed time strictly exceeds getExpiryMillis(), so an equal value still passes.
        if (taskHolder == null) return true;
        return taskHolder.elapsedMillis() > ((IntervalSettings) ((RemoteConfigManager) sampleGate.sensorProvider.getValue()).getSettings().getExpirySetting().value).getExpiryMillis();
    }

    public static final boolean isAccuracyInsufficient(SampleGate sampleGate, SettingsProvider settingsProvider) {
        geo.LocationReading snapshot = settingsProvider.getSnapshot();
        // With no reading, accuracy is not judged insufficient. The reading must be an
        // AndroidLocationReading. Example: accuracy 40 against a maximum of 30 returns true.
        if (snapshot == null) return false;
        return ((androidgeo.AndroidLocationReading) snapshot).location.getAccuracy() > ((Config) ((RemoteConfigManager) sampleGate.sensorProvider.getValue()).getSettings().getAccuracySetting().value).getMaxAccuracy();
    }
}
