/*
 * Holds a voucher-list reply read from the JSON keys code, desc and data into an int status, a
 * text and a list of VoucherSubMerchantModel.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;

import java.util.ArrayList;

public class VoucherListResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("desc")
    private String desc;
    @SerializedName("data")
    private ArrayList<VoucherSubMerchantModel> data;

    /**
     * This is the only constructor and there is no empty form, so code that builds a response must
     * give all three values.
     */
    public VoucherListResponse(int code, String desc, ArrayList<VoucherSubMerchantModel> data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public ArrayList<VoucherSubMerchantModel> getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ArrayList<VoucherSubMerchantModel> data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
