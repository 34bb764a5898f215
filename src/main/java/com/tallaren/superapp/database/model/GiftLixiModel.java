/*
 * Holds the data for a money gift to a list of members: message text, amount, order id, member
 * list and a split setting. The constructor fixes every field except requestId, which starts null
 * and is set only through setRequestId.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;
import java.util.ArrayList;

public class GiftLixiModel implements Serializable {

    private String messageContent;
    private long amountMoney;
    private String orderId;
    private ArrayList<String> listMember;
    private int splitRandom;
    private String requestId;

    /**
     * Stores the given member list itself rather than a copy, so later changes to it show through
     * getListMember.
     */
    public GiftLixiModel(String messageContent, long amountMoney, String orderId, ArrayList<String> listMember, int splitRandom) {
        this.messageContent = messageContent;
        this.amountMoney = amountMoney;
        this.orderId = orderId;
        this.listMember = listMember;
        this.splitRandom = splitRandom;
    }

    public long getAmountMoney() {
        return amountMoney;
    }

    public ArrayList<String> getListMember() {
        return listMember;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getSplitRandom() {
        return splitRandom;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
