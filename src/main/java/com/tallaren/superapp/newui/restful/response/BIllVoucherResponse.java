/*
 * Holds a decoded reply whose JSON keys "code", "desc" and "data" map onto a numeric status, a
 * text description and one BillVoucherModel payload. Gson fills it through the annotations, and
 * the setters and constructors let callers build one by hand.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.BillVoucherModel;

public class BIllVoucherResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("desc")
    private String desc;

    @SerializedName("data")
    private BillVoucherModel data;

    public int getCode() {
        return code;
    }

    public BillVoucherModel getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(BillVoucherModel data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Leaves code at 0 and desc and data at null until they are set.
     */
    public BIllVoucherResponse() {

    }

    public BIllVoucherResponse(int code, String desc, BillVoucherModel data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }
}
