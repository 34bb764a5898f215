/*
 * Pairs a phone number with an int status for a block entry; both are set only by the two-argument
 * constructor.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;

public class BlockContactModel implements Serializable {
    private String msisdn;
    private int status;

    public BlockContactModel(String msisdn, int status) {
        this.msisdn = msisdn;
        this.status = status;
    }

    public BlockContactModel() {
    }

    public String getMsisdn() {
        return msisdn;
    }

    public int getStatus() {
        return status;
    }
}
