/*
 * Pairs a numeric code with a TurnUpdate read from the JSON key data; Gson uses the no-argument
 * constructor, while the two-argument one lets code build it directly.
 */
package com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Turn implements Serializable {

    @SerializedName("code")
    private int code;

    /**
     * Null when data is absent.
     */
    @SerializedName("data")
    TurnUpdate turnUpdate;

    public Turn(TurnUpdate turnUpdate, int code) {
        this.turnUpdate = turnUpdate;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public TurnUpdate getTurnUpdate() {
        return turnUpdate;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTurnUpdate(TurnUpdate turnUpdate) {
        this.turnUpdate = turnUpdate;
    }

    public Turn(){

    }
}
