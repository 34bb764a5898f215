/*
 * Wraps a banner/list reply: a numeric code, a description, a numeric error code and the banner
 * entries, which arrive under the JSON key result.
 */
package com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerResponse {

    /**
     * Missing numeric keys leave code and errorCode at 0.
     */
    @SerializedName("code")
    private int code;

    @SerializedName("desc")
    private String desc;

    @SerializedName("errorCode")
    private int errorCode;

    /**
     * Package-private, unlike the other fields; it stays null, not empty, when result is absent,
     * so callers of getList must check for null.
     */
    @SerializedName("result")
    List<BannerGameModel> list;

    public BannerResponse() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<BannerGameModel> getList() {
        return list;
    }

    public void setList(List<BannerGameModel> list) {
        this.list = list;
    }

    public BannerResponse(int code, String desc, int errorCode, List<BannerGameModel> list) {
        this.code = code;
        this.desc = desc;
        this.errorCode = errorCode;
        this.list = list;
    }

}
