/*
 * Holds the remaining spin count and an update time kept as a plain string, both bound by Gson
 * from the keys turnRemain and updateAt. It is reached through Turn's data field, and Gson can
 * build it through the no-arg constructor.
 */
package com.lordenix.kakoak.module.selfcare.LuckyWheelGame.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TurnUpdate implements Serializable {

    @SerializedName(a = "turnRemain")
    private int turnRemain;

    /**
     * The JSON key is updateAt while the field is updatedAt; the annotation is the only link
     * between them.
     */
    @SerializedName(a = "updateAt")
    private String updatedAt;

    public TurnUpdate() {
    }

    public TurnUpdate(int turnRemain, String updatedAt) {
        this.turnRemain = turnRemain;
        this.updatedAt = updatedAt;
    }

    public int getTurnRemain() {
        return turnRemain;
    }

    public void setTurnRemain(int turnRemain) {
        this.turnRemain = turnRemain;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        return "Turn: " + getTurnRemain()+ "\tUpdate at:";
    }
}
