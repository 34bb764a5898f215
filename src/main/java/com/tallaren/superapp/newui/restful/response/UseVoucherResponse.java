/*
 * Holds the reply to using a voucher, read from the JSON keys code, desc and data into a status, a
 * text and one VoucherSubMerchantModel.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.VoucherSubMerchantModel;

import java.io.Serializable;

public class UseVoucherResponse implements Serializable {

    @SerializedName("code")
    private int code;
    @SerializedName("desc")
    private String desc;
    /**
     * Because the class is Serializable, Java serialization of a response fails if this field
     * holds an object that is not serializable.
     */
    @SerializedName("data")
    private VoucherSubMerchantModel data;

    public UseVoucherResponse() {
    }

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

    /**
     * Sets all three fields in one call.
     */
    public UseVoucherResponse(int code, String desc, VoucherSubMerchantModel data) {
        this.code = code;
        this.desc = desc;
        this.data = data;
    }
}
