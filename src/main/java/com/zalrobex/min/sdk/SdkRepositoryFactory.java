/*
 * SDK feature that supplies a fixed plugin list and builds the listener task for cell data. The
 * constructor hands the cell repository's feature repository to the base class. It then lists four
 * built-in plugins followed by the collectors that SdkUtils4 creates for the context. createTask
 * gets or creates the shared RadioStateTracker and combines it with the given provider and
 * collector, the cell repository and the shared store into a StreamChunkSequence.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SdkRepositoryFactory extends BaseSdkFeature {
    public final Context context;
    public final ArrayList plugins;

    public SdkRepositoryFactory(Context context) {
        super(context, (FeatureRepository) TelephonyUtils.getCellRepository(context).featureRepository.getValue());
        this.context = context;
        // The built-ins come first and the collectors after them. getTasks returns this same list
        // object, so a caller's changes to it persist.
        ArrayList list = CollectionsKt.arrayListOf(new SdkPlugin[]{UserSource2.USER, SdkSource3.instance, ActionResponse.actionInstance, ActionEvent3.ACTION});
        list.addAll(SdkUtils4.createCollectors(context));
        this.plugins = list;
    }

    @Override
    public ListenerCallbacks createTask(ConnectionProvider2 connectionProvider2, CellInfoCollector cellInfoCollector) {
        Context context = this.context;
        // Trackers are cached per key class
        RadioStateTracker tracker;
        if (radio.RadioStateKey.class.equals(radio.RadioStateKey.class)) {
            // The map is static, so the first call stores a new tracker and later calls reuse it,
            // even from other factory instances.
            HashMap instances = RadioStateTrackerRegistry.instances;
            tracker = (RadioStateTracker) instances.get(radio.RadioStateKey.class);
            if (tracker == null) {
                tracker = new RadioStateTracker(context);
                instances.put(radio.RadioStateKey.class, tracker);
            }
        } else {
            tracker = null;
        }
        EventSolverRegistry cellRepository = TelephonyUtils.getCellRepository(context);
        DependencyContainer sharedStore = SdkUtils4.getSharedStore(context);
        // A new StreamChunkSequence is built on every call; only the tracker is shared.
        return new StreamChunkSequence(tracker, connectionProvider2, cellInfoCollector, cellRepository, sharedStore);
    }

    @Override
    public List getTasks() {
        return this.plugins;
    }
}
