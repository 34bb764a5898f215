/*
 * Keeps a clock anchored to a server timestamp by pairing it with the monotonic elapsed-realtime
 * reading taken when it was set, and uses the device clock until a positive timestamp arrives.
 */
package com.tallaren.superapp.helper;

import android.os.SystemClock;

public class TimeServer {
    private static final TimeServer INSTANCE = new TimeServer();
    private long mTimeStampServer = 0;
    private long mElapsedRealtime;

    private TimeServer() {
    }

    public static TimeServer getInstance() {
        return INSTANCE;
    }

    public long getCurrentTimeStamp() {
        long timeStampServer = mTimeStampServer;
        // Adds the monotonic time elapsed since the anchor, for example server 1000, anchor 500,
        // now 800 gives 1300.
        return timeStampServer <= 0 ? System.currentTimeMillis() : timeStampServer + (SystemClock.elapsedRealtime() - mElapsedRealtime);
    }

    public void initServerDate(long timeStampServer) {
        mElapsedRealtime = SystemClock.elapsedRealtime();
        mTimeStampServer = timeStampServer;
    }

    public boolean isSyncDate() {
        return mTimeStampServer != 0;
    }
}
