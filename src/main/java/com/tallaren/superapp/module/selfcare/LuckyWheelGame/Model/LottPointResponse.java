/*
 * Holds the reply of getLottPoint and getLottPointV2: a lottpoint count, remaining turns, a result
 * code, an image and running text. Gson fills it through the empty constructor; the three-argument
 * constructor sets only the numbers and leaves image and runningText null.
 */
package com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LottPointResponse implements Serializable {

    @SerializedName("lottpoint")
    private int lottpoint;

    /**
     * An int cannot be null, so a missing turnRemain key reads as 0, indistinguishable from an
     * explicit 0.
     */
    @SerializedName("turnRemain")
    private int turnRemain;

    @SerializedName("code")
    private int code;

    @SerializedName("image")
    private String image;

    @SerializedName("runningText")
    private String runningText;

    public LottPointResponse() {
    }

    public int getCode() {
        return code;
    }

    public String getImage() {
        return image;
    }

    public int getLottpoint() {
        return lottpoint;
    }

    public String getRunningText() {
        return runningText;
    }

    public int getTurnRemain() {
        return turnRemain;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLottpoint(int lottpoint) {
        this.lottpoint = lottpoint;
    }

    public void setRunningText(String runningText) {
        this.runningText = runningText;
    }

    public void setTurnRemain(int turnRemain) {
        this.turnRemain = turnRemain;
    }

    public LottPointResponse(int lottpoint, int turnRemain, int code){
        this.lottpoint = lottpoint;
        this.turnRemain = turnRemain;
        this.code = code;
    }
}
