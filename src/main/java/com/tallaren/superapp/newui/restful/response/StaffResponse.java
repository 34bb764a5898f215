/*
 * Holds a staff reply read from the JSON keys code, desc and data into an int status, a text and a
 * StaffModel.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.StaffModel;

public class StaffResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("desc")
    private String desc;
    @SerializedName("data")
    private StaffModel data;

    /**
     * Leaves code at 0 and desc and data null until they are set.
     */
    public StaffResponse() {
    }

    public int getCode() {
        return code;
    }

    public StaffModel getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(StaffModel data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Fills all three fields at once, for building a reply in code.
     */
    public StaffResponse(int code, String desc, StaffModel data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }
}
