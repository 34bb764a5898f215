/*
 * Pairs a numeric reply code with the TurnUpdate that Gson reads from the JSON key data, which
 * holds the remaining-turn state after an update.
 */
package com.lordenix.kakoak.module.selfcare.LuckyWheelGame.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Turn implements Serializable {
    /**
     * Stays null when the reply carries no data object, so check it before reading turnRemain.
     */
    @SerializedName(a = "data")
    TurnUpdate turnUpdate;
    @SerializedName(a = "code")
    private int code;


    public Turn(TurnUpdate turnUpdate, int code) {
        this.turnUpdate = turnUpdate;
        this.code = code;
    }

    public Turn(){

    }

    public TurnUpdate getTurnUpdate() {
        return turnUpdate;
    }

    public void setTurnUpdate(TurnUpdate turnUpdate) {
        this.turnUpdate = turnUpdate;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
