/*
 * Carries one result keyed by a transfer id: friend jid and name, an amount as a long, a money
 * label, a description and an int type, all set by the seven-argument constructor and read through
 * getters.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;

public class BPlusResult implements Serializable {
    private long amount;
    private String desc;
    private String friendJid;
    private String transferId;
    private int type;
    private String friendName;
    private String labelMoney;

    public BPlusResult(String friendJid, String friendName, long amount, String labelMoney, String desc, String transferId, int type) {
        this.friendJid = friendJid;
        this.friendName = friendName;
        this.amount = amount;
        this.labelMoney = labelMoney;
        this.desc = desc;
        this.transferId = transferId;
        this.type = type;
    }

    /**
     * No setters exist, so an instance made here keeps null strings and zero numbers.
     */
    public BPlusResult() {
    }

    public long getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public String getFriendJid() {
        return friendJid;
    }

    public String getTransferId() {
        return transferId;
    }

    public int getType() {
        return type;
    }
}
