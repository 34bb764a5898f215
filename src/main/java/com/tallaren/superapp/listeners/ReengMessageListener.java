/*
 * Declares messaging event callbacks. They cover sent confirmations by message id, media detail
 * updates, incoming and outgoing messages, send errors with the failed messages, typing and room
 * state, and server error responses with a code and a description.
 */
package com.tallaren.superapp.listeners;

import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.network.xmpp.XMPPResponseCode;

import java.util.List;

public interface ReengMessageListener {
    void notifyMessageSentSuccessfully(int msgId);

    void onUpdateMediaDetail(MediaModel mediaModel, int threadId);

    void notifyNewIncomingMessage(ReengMessage message, ThreadMessage threadMessage);

    void notifyNewOutgoingMessage();

    void onSendMessagesError(List<ReengMessage> reengMessages);

    void onUpdateStateTyping(String state, ThreadMessage message);

    void onUpdateStateAcceptStranger(String msgId);

    void onBannerDeepLinkUpdate(ReengMessage newMessage, ThreadMessage threadMessage);

    void onNonReengResponse(int error, ReengMessage mReengMessage, boolean messageComeOnQueue, String serverDesc);

    /**
     * Unlike onNonReengResponse, this callback receives the error as an XMPPResponseCode instead
     * of an int.
     */
    void onGSMSendMessageError(ReengMessage message, XMPPResponseCode errorCode);

    void onUpdateStateRoom();

    void onRefreshMessage(int phoneNumber);
}
