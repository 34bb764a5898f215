/*
 * One answer to an IQ question: its content and id, plus stat, which is the only field callers can
 * change.
 */
package com.tallaren.superapp.database.model.viettelIQ;

import java.io.Serializable;

public class AnswerIQ implements Serializable {
    private String content;
    private String id;
    private int stat;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public int getStat() {
        return stat;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }
}
