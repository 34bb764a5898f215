/*
 * Gson-mapped reply for the daily screen. It carries the current day, a countdown, status fields
 * and the day list. It also holds the domain, images and texts that SuccessDialog uses to build
 * its views. Most fields name their JSON key through @SerializedName.
 */
package com.tallaren.superapp.daily.resful.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DailyResponse implements Serializable {
    @SerializedName("currentday")
    private int currentday;

    public long getCountdownTime() {
        return countdownTime;
    }

    @SerializedName("countdownTime")
    private long countdownTime;
    @SerializedName("text")
    private List<Text> text;
    /**
     * SuccessDialog puts this in front of each Image path to form the load address.
     */
    @SerializedName("domain")
    private String domain;
    @SerializedName("desc")
    private String desc;
    @SerializedName("errorCode")
    private int errorCode;
    @SerializedName("data")
    private List<DayNew> data;
    /**
     * SuccessDialog picks entries by their key, such as "btn_close" or "bg_dialog_result".
     */
    @SerializedName("images")
    private List<Image> images;
    private String point;
    private String mb;

    public String getMb() {
        return mb;
    }


    public String getPoint() {
        return point;
    }

    public int getCurrentday() {
        return currentday;
    }

    public void setCurrentday(int currentday) {
        this.currentday = currentday;
    }

    public List<Text> getText() {
        return text;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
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

    public List<DayNew> getData() {
        return data;
    }

    public void setData(List<DayNew> data) {
        this.data = data;
    }


    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setCountdownTime(long countdownTime) {
        this.countdownTime = countdownTime;
    }
}
