/*
 * Image-typed ReengMessage: the constructor passes the image type to ReengMessage, then records
 * the given file path on the built message.
 */
package com.tallaren.superapp.database.model.message;

import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;

public class SoloSendImageMessage extends ReengMessage {
    public SoloSendImageMessage(ThreadMessage thread, String sender, String receiver, String filePath) {
        super(thread, sender, receiver, ReengMessageConstant.MessageType.image);
        setFilePath(filePath);
    }
}
