/*
 * Tracks accumulated online time and the time of the last successful reward request, and converts
 * both to and from a two-key JSON string for storage. fromString and toString use the same keys,
 * so a string written by toString restores both fields.
 */
package com.tallaren.superapp.module.onlinespoint;

import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.util.Log;

import java.io.Serializable;

import org.json.JSONObject;

public class ModelOnlineSpoint implements Serializable {
    private static final String TAG = "ModelOnlineSpoint";
    private long timeOnline;
    private long lastTimeSendToServer;

    public void fromString(String data) {
        Log.i(TAG, "S----------fromString: " + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optLong yields 0 for a missing or non-numeric key, so a partial string zeroes that
            // field; invalid JSON throws before either assignment, is logged, and leaves both
            // fields unchanged.
            timeOnline = jsonObject.optLong("timeOnline");
            setLastTimeSendToServer(jsonObject.optLong("lastTimeSendToServer"));
        } catch (Exception e) {
            Log.e(TAG, "S----------Exception fromString", e);
        }
    }

    public long getLastTimeSendToServer() {
        return lastTimeSendToServer;
    }

    public long getTimeOnline() {
        return timeOnline;
    }

    public boolean isDoneInDay() {
        return TimeHelper.checkTimeInDay(lastTimeSendToServer);
    }

    public void setLastTimeSendToServer(long lastTimeSendToServer) {
        this.lastTimeSendToServer = lastTimeSendToServer;
    }

    public void setTimeOnline(long timeOnline) {
        this.timeOnline = timeOnline;
    }

    @Override
    public String toString() {
        JSONObject json = null;
        String data = "";
        try {
            json = new JSONObject();
            json.put("timeOnline", timeOnline);
            json.put("lastTimeSendToServer", lastTimeSendToServer);
            // On failure data stays empty, which the helper's constructor treats as no saved
            // state.
            data = json.toString();
        } catch (Exception e) {
            Log.e(TAG, "S----------Exception toString", e);
        }
        Log.i(TAG, "S----------toString: " + data);
        return data;
    }
}
