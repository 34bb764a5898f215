/*
 * ReengMessage created with the inviteShareMusic type; beyond thread, sender and receiver the
 * constructor sets nothing else.
 */
package com.tallaren.superapp.database.model.message;

import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;

public class SoloShareMusicMessage extends ReengMessage {
    public SoloShareMusicMessage(ThreadMessage thread, String sender, String receiver) {
        super(thread, sender, receiver, ReengMessageConstant.MessageType.inviteShareMusic);
    }
}
