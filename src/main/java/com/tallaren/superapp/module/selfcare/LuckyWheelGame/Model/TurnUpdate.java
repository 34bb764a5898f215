/*
 * Holds a remaining-turn count and an update time kept as an unparsed string.
 */
package com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TurnUpdate implements Serializable {

    /**
     * An int, so a missing key reads as 0.
     */
    @SerializedName("turnRemain")
    private int turnRemain;

    /**
     * The JSON key is updateAt while the field and accessors say updatedAt; keep the annotation
     * value as the server sends it.
     */
    @SerializedName("updateAt")
    private String updatedAt;

    public TurnUpdate() {

    }

    public int getTurnRemain() {
        return turnRemain;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setTurnRemain(int turnRemain) {
        this.turnRemain = turnRemain;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString(){
        return "Turn: "+getTurnRemain()+"\tUpdate at:";
    }

    public TurnUpdate(int turnRemain, String updatedAt) {
        this.turnRemain = turnRemain;
        this.updatedAt = updatedAt;
    }
}
