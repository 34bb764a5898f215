/*
 * Response of one notification page: a result code, the server's current time and the
 * NotificationModel entries, which are null when not set.
 */
package com.tallaren.superapp.database.model.onmedia;

import java.io.Serializable;
import java.util.ArrayList;

public class RestAllNotifyModel implements Serializable {
    private int code;
    private long currentTimeServer;
    private ArrayList<NotificationModel> data;

    public int getCode() {
        return code;
    }

    public long getCurrentTimeServer() {
        return currentTimeServer;
    }

    public ArrayList<NotificationModel> getData() {
        return data;
    }
}
