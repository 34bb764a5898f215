/*
 * Holds a voucher-detail reply read from the JSON keys code, desc and data into an int status, a
 * text and one VoucherSubMerchantModel.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;

/**
 * Only the implicit no-argument constructor exists, so code is 0 and desc and data are null until
 * set.
 */
public class VoucherDetailResponse {

    @SerializedName("code")
    private int code;
    @SerializedName("desc")
    private String desc;
    @SerializedName("data")
    private VoucherSubMerchantModel data;

    public int getCode() {
        return code;
    }

    public VoucherSubMerchantModel getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(VoucherSubMerchantModel data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
