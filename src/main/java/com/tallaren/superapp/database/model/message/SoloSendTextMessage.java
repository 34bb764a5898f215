/*
 * Text-typed ReengMessage: the constructor passes thread, sender and receiver to the base with the
 * text type, then stores the content.
 */
package com.tallaren.superapp.database.model.message;

import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;

public class SoloSendTextMessage extends ReengMessage {
    public SoloSendTextMessage(ThreadMessage thread, String sender, String receiver, String content) {
        super(thread, sender, receiver, ReengMessageConstant.MessageType.text);
        setContent(content);
    }
}
