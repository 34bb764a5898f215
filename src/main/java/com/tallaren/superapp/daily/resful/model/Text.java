/*
 * One styled text block from a reply. It holds the text to show, a colour string for
 * Color.parseColor, a size and an id. SuccessDialog selects blocks by id, 5 for the hurray line
 * and 6 for the success line. It casts size to float for TextView.setTextSize.
 */
package com.tallaren.superapp.daily.resful.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Text {
    @SerializedName("size")
    @Expose
    private double size;
    @SerializedName("color")
    @Expose
    private String color;
    @SerializedName("detail")
    @Expose
    private String detail;
    @SerializedName("id")
    @Expose
    private int id;

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
