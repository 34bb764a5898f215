/*
 * Builds a feature whose schedule is the cell repository's current schedule value and whose task
 * list is a fixed set of event categories followed by the collectors built for the context.
 * createTask pairs a session config and a collector with the shared store and the cell repository
 * to make a StreamPlaybackController.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ConnectionDataProvider extends BaseSdkFeature {

    public final Context context;
    public final ArrayList providers;
    public ConnectionDataProvider(Context context) {
        super(context,
                (DefaultSchedule) TelephonyUtils.getCellRepository(context).schedule.getValue()
        );
        this.context = context;

        // The order is kept: the four fixed sources come first, then whatever createCollectors
        // returns for this context.
        ArrayList<EventCategory3> list = new ArrayList<>();
        list.add(UserSource2.USER);
        list.add(SdkSource3.instance);
        list.add(ActionRule.action);
        list.add(ActionSource2.instance);
        list.addAll(SdkUtils4.createCollectors(context));
        providers = list;
    }

    @Override
    public List getTasks() {
        return providers;
    }



    @Override
    public ListenerCallbacks createTask(ConnectionProvider2 config, CellInfoCollector repository) {
        return new StreamPlaybackController(config, repository, SdkUtils4.getSharedStore(context), TelephonyUtils.getCellRepository(
                context
        ));
    }
}
