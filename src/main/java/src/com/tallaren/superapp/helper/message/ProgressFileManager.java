/*
 * Keeps a static two-way index between message ids and the row views showing them, plus one shared
 * main-thread Handler, so ProgressFile can reach them without holding a reference to this class.
 * Rows register through addToHashMap, ProgressFile reads both directions to confirm that a row
 * still belongs to its message, and fressSource clears everything.
 */
package com.tallaren.superapp.helper.message;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.ConcurrentHashMap;

public class ProgressFileManager {
    private final static String TAG = ProgressFileManager.class.getSimpleName();
    private static ConcurrentHashMap<Integer, View> mapMessageIdWithConvertView = new ConcurrentHashMap<>();
    private static ConcurrentHashMap<View, Integer> mapConvertViewWithMessageId = new ConcurrentHashMap<>();
    private static Handler handler;

    public static void addToHashMap(int messageId, View convertView) {
        // Re-registering a view for a new id overwrites only its reverse entry; the old id's
        // forward entry still points at the view. ConcurrentHashMap rejects null, so a null view
        // throws NullPointerException.
        mapMessageIdWithConvertView.put(messageId, convertView);
        mapConvertViewWithMessageId.put(convertView, messageId);
    }

    public static synchronized void initHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    public synchronized static void fressSource() {
        mapMessageIdWithConvertView.clear();
        mapConvertViewWithMessageId.clear();
        handler = null;
    }

    public static View getConvertViewByMessageId(int messageId) {
        return mapMessageIdWithConvertView.containsKey(messageId) ?
                mapMessageIdWithConvertView.get(messageId) : null;
    }

    /**
     * Returns -1 when the view was never registered or has been cleared.
     */
    public static int getMessageIdByConvertView(View convertView) {
        return mapConvertViewWithMessageId.containsKey(convertView) ?
                mapConvertViewWithMessageId.get(convertView) : -1;
    }

    public static Handler getHandler() {
        return handler;
    }
}
