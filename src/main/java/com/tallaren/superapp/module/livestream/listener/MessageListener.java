/*
 * Callback contract for chat messages: one method receives a single new message, the other
 * receives a whole list of them.
 */
package com.tallaren.superapp.module.livestream.listener;

import com.tallaren.superapp.module.livestream.model.LiveStreamMessage;

import java.util.ArrayList;

public interface MessageListener {
    public void onNewMessage(LiveStreamMessage message);
    public void onGetListMessage(ArrayList<LiveStreamMessage> listMessage);
}
