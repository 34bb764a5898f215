/*
 * Reports the SDK notification channel's importance and an enabled flag from ReceiverUtils as a
 * listenable data source. Its helpers (notification manager, channel id, worker source, channel
 * callback) are created lazily on first use. The first listener registers the channel callback
 * with the worker source and the last one leaving unregisters it, so the worker is observed only
 * while someone listens.
 */
package com.zalrobex.min.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.Lazy;

public final class NotificationChannelState extends ListeningSource {
    public ScheduledExecutorService scheduler;
    public final Context context;
    public final Lazy notificationManager$delegate;
    public final Lazy channelIdProvider$delegate;
    public final ScheduledTask eventHandler;
    public final Lazy workerProvider$delegate;
    public final Lazy channelProvider$delegate;
    /**
     * Captured once in the constructor and not refreshed here; getData reads a fresh value each
     * time.
     */
    public boolean enabled;
    /**
     * Starts at PriorityLevel.UNKNOWN's code; getImportance queries the system on each call rather
     * than updating this field.
     */
    public int importance;

    public NotificationChannelState(Context context) {
        this.context = context;
        this.notificationManager$delegate = kotlin.LazyKt.lazy(new ServiceProvider2(this, 0));
        this.channelIdProvider$delegate = kotlin.LazyKt.lazy(new ServiceProvider2(this, 1));
        this.eventHandler = new ScheduledTask(this, 2);
        this.workerProvider$delegate = kotlin.LazyKt.lazy(new ServiceProvider2(this, 2));
        this.channelProvider$delegate = kotlin.LazyKt.lazy(new ServiceProvider2(this, 3));
        this.importance = PriorityLevel.UNKNOWN.getCode();
        this.enabled = ReceiverUtils.createHelper(context).isEnabled();
    }

    @Override
    public void onFirstListener() {
        ((ListeningSource) (ServiceMarker) this.workerProvider$delegate.getValue()).register((NamedCallback) this.channelProvider$delegate.getValue());
    }

    // Importance of the SDK notification channel, or UNKNOWN when the channel does not exist.
    public final int getImportance() {
        // getNotificationChannel returns null when no channel with that id exists, which the check
        // below handles.
        NotificationChannel notificationChannel = ((NotificationManager) this.notificationManager$delegate.getValue()).getNotificationChannel(((AsyncJob) this.channelIdProvider$delegate.getValue()).getName());
        if (notificationChannel != null) {
            return notificationChannel.getImportance();
        }
        return PriorityLevel.UNKNOWN.getCode();
    }

    @Override
    public Object getData() {
        // Builds a new snapshot on each call, querying both values at that moment.
        return new NotificationChannelData(getImportance(), ReceiverUtils.createHelper(this.context).isEnabled());
    }

    @Override
    public void onLastListener() {
        ((ListeningSource) (ServiceMarker) this.workerProvider$delegate.getValue()).unregister((NamedCallback) this.channelProvider$delegate.getValue());
    }
}
