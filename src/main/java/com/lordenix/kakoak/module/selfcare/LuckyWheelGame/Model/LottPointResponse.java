/*
 * Carries a lucky-wheel points reply: the point count, the remaining turns, a numeric code and a
 * running-text string, each bound by Gson to the JSON key of the same name. The three-int
 * constructor leaves runningText null, and the no-arg constructor gives Gson a way to create an
 * empty instance before it fills the fields.
 */
package com.lordenix.kakoak.module.selfcare.LuckyWheelGame.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LottPointResponse implements Serializable {

    public LottPointResponse(){}

    public LottPointResponse(int lottpoint, int turnRemain, int code) {
        this.lottpoint = lottpoint;
        this.turnRemain = turnRemain;
        this.code = code;
    }

    @SerializedName(a = "lottpoint")
    private int lottpoint;

    @SerializedName(a = "turnRemain")
    private int turnRemain;

    @SerializedName(a = "code")
    private int code;

    // Runningtext
    @SerializedName(a = "runningText")
    private String runningText;

    /**
     * Returns null unless the JSON held runningText or setRunningText was called.
     */
    public String getRunningText() {
        return runningText;
    }

    public void setRunningText(String runningText) {
        this.runningText = runningText;
    }

    public int getLottpoint() {
        return lottpoint;
    }

    public void setLottpoint(int lottpoint) {
        this.lottpoint = lottpoint;
    }

    public int getTurnRemain() {
        return turnRemain;
    }

    public void setTurnRemain(int turnRemain) {
        this.turnRemain = turnRemain;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
