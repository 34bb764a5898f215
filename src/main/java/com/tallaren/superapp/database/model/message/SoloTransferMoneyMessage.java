/*
 * Transfer-money ReengMessage with a null sender and the thread's solo number as receiver.
 */
package com.tallaren.superapp.database.model.message;

import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;

public class SoloTransferMoneyMessage extends ReengMessage {
    public SoloTransferMoneyMessage(ThreadMessage thread, String requestId, String moneyAmount, String transContent, String timeTransfer, String status) {
        // thread must be non-null, since getSoloNumber is called while building the super
        // arguments.
        super(thread, null, thread.getSoloNumber(), ReengMessageConstant.MessageType.transferMoney);
        setContent(transContent);
        // Generic fields are reused: fileId holds the request id, fileName the amount, imageUrl
        // the transfer time and directLinkMedia the status.
        setFileId(requestId);
        setFileName(moneyAmount);
        setImageUrl(timeTransfer);
        setDirectLinkMedia(status);
    }
}
