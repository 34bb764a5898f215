/*
 * Builds activity-transition requests from flagged activity types and passes activity-type changes
 * on to registered listeners. buildTransitionRequest turns every flagged ActivityType into one
 * transition. dispatchStatus logs the change, hands an ActionDispatcher to the SDK executor and
 * then calls each listener directly. The listeners list is filled from elsewhere and must hold
 * only CellDataHolder entries, or the cast in dispatchStatus fails.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.ArrayList;
import executor.SdkExecutor;
import kotlin.collections.CollectionsKt;

public final class ActivityTransitionRequester {
    public final Context context;
    public final PreferenceStore client;
    public final ArrayList listeners;

    public ActivityTransitionRequester(Context context, PreferenceStore preferenceStore) {
        this.context = context;
        this.client = preferenceStore;
        this.listeners = new ArrayList();
    }

    /**
     * Collects flagged types in enum declaration order and emits one transition per type, each
     * with transition type 0. For example, two flagged types give a request with two transitions,
     * and no flagged type gives an empty transition list.
     */
    public static transitions.TransitionRequest buildTransitionRequest(ActivityTransitionRequester requester) {
        ActivityType[] activityTypes = ActivityType.values();
        ArrayList flaggedTypes = new ArrayList();
        for (ActivityType activityType : activityTypes) {
            if (activityType.isFlagged()) {
                flaggedTypes.add(activityType);
            }
        }
        Iterable flaggedList = CollectionsKt.toList(flaggedTypes);
        ArrayList transitionList = new ArrayList();
        for (ActivityType activityType : (Iterable<ActivityType>) flaggedList) {
            transitions.TransitionBuilder builder = new transitions.TransitionBuilder();
            builder.activityType = activityType.getCode();
            transitions.Transition.validateTransitionType(0);
            builder.transitionType = 0;
            int type = builder.activityType;
            boolean typeSet = type != -1;
            // A code of -1 marks an unset type, so a flagged type whose getCode returns -1 fails
            // this check and aborts the whole request.
            checks.Preconditions.checkState("Activity type not set.", typeSet);
            int transitionType = builder.transitionType;
            checks.Preconditions.checkState("Activity transition type not set.", transitionType != -1);
            transitionList.add(new transitions.Transition(type, transitionType));
        }
        return new transitions.TransitionRequest(transitionList, null, null, null);
    }

    public final void dispatchStatus(ActivityType activityType) {
        TelephonyUtils.ensureStringNotNullLazy("MobilityStatus", new ActivitySensor(activityType, 19));
        // The executor task is handed off before the listeners are notified on the calling thread.
        executor.SdkExecutor.execute(this, new ActionDispatcher(1, this, activityType));
        ArrayList arrayList = this.listeners;
        // The size is read once, so listeners appended during the loop are not called for this
        // change.
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object listener = arrayList.get(i);
            i++;
            CellDataHolder cellDataHolder = (CellDataHolder) listener;
            cellDataHolder.cellSource.onActivityTypeChanged(activityType);
        }
    }
}
