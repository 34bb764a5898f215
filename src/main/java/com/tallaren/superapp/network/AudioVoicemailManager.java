/*
 * Keeps a two-way lookup between message ids and views in two static concurrent maps, so a
 * message's view or a view's message id can be found. All lookups are static; getInstance returns
 * the one instance, which has no state of its own.
 */
package com.tallaren.superapp.network;

import android.view.View;

import java.util.concurrent.ConcurrentHashMap;

public class AudioVoicemailManager {
    private static ConcurrentHashMap<Integer, View> mapMessageIdWithConvertView;
    private static ConcurrentHashMap<View, Integer> mapConvertViewWithMessageId;
    private static AudioVoicemailManager instance;

    static {
        mapMessageIdWithConvertView = new ConcurrentHashMap<>();
        mapConvertViewWithMessageId = new ConcurrentHashMap<>();
        instance = new AudioVoicemailManager();
    }

    private AudioVoicemailManager() {
    }

    /**
     * Both directions are written together. Nothing here removes entries, so re-adding a view
     * under a new id leaves the old id still mapped to that view. A null view makes
     * ConcurrentHashMap throw NullPointerException.
     */
    public static void addToHashmap(int messageId, View view) {
        mapMessageIdWithConvertView.put(messageId, view);
        mapConvertViewWithMessageId.put(view, messageId);
    }

    public static View getConvertViewByMessageId(int messageId) {
        if (mapMessageIdWithConvertView.containsKey(messageId)) {
            return mapMessageIdWithConvertView.get(messageId);
        } else {
            return null;
        }
    }

    public static AudioVoicemailManager getInstance() {
        return instance;
    }

    /**
     * Returns -1 when the view was never added.
     */
    public static int getMessageIdByConvertView(View view) {
        if (mapConvertViewWithMessageId.containsKey(view)) {
            return mapConvertViewWithMessageId.get(view);
        } else {
            return -1;
        }
    }
}
