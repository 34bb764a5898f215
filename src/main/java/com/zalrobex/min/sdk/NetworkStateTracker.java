package com.zalrobex.min.sdk;

import android.content.Context;
import android.net.TrafficStats;
import app.datetime.ZonedMoment;
import app.platform.PlatformHandler;
import app.tasks.ContextTask;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.ScheduledExecutorService;

public final class NetworkStateTracker {

    public final ContextTask contextWrapper;

    public MeasurementParams mode;
    public NetworkKind networkType;
    public ZonedMoment stateFlag;
    public final LinkedHashMap activeListeners;
    public ZonedMoment pendingFlag;
    public DataState dataState;
    public final LinkedHashMap pendingByKey;
    public final LinkedHashMap cacheByKey;
    public final ArrayList pendingEvents;
    public final ArrayList completedEvents;
    public final ArrayList observers;
    public final ArrayList errors;
    public final ProgressTimerTask callback;
    public ScheduledExecutorService scheduler;
    public TrackerListener clock;
    public final PlatformHandler handler;
    public TimeoutConfig trafficSnapshot;
    public final EventVisitor receiver;
    public boolean active;
    public int retryCount;
    public long lastCheckMillis;

    /**
     * Pairs the current time with this process uid's received and sent byte totals.
     */
    public static TimeoutConfig newTrafficSnapshot() {
        return new TimeoutConfig
                (new ZonedMoment(true),
                        TrafficStats.getUidRxBytes(android.os.Process.myUid()),
                        TrafficStats.getUidTxBytes(android.os.Process.myUid()));
    }

    /**
     * ProgressTimerTask, PlatformHandler and EventVisitor receive this during construction. Fields
     * assigned after them are still default at that point.
     */
    public NetworkStateTracker(Context context) {
        super();
        this.contextWrapper = new ContextTask(context, 13);
        this.mode = (MeasurementParams)DisplayConfig.INSTANCE;
        this.networkType = NetworkKind.Unknown;
        this.stateFlag = new ZonedMoment(true);
        this.activeListeners = new LinkedHashMap();
        this.pendingFlag = new ZonedMoment(true);
        this.dataState = DataState.Unknown;
        this.pendingByKey = new LinkedHashMap();
        this.cacheByKey = new LinkedHashMap();
        this.pendingEvents = new ArrayList();
        this.completedEvents = new ArrayList();
        this.observers = new ArrayList();
        this.errors = new ArrayList();
        // this task is created but not kept
        new ProgressTimerTask(this, 0);
        this.callback = new ProgressTimerTask(this, 1);
        // The first traffic baseline is taken at construction, so later readings are measured from
        // here.
        this.trafficSnapshot = newTrafficSnapshot();
        this.clock = (TrackerListener)NoOpListener5.instance;
        this.handler = new PlatformHandler(this, 18);
        this.receiver = new EventVisitor(this);
    }
}
