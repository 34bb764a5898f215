/*
 * Gson model for a response envelope whose data part is a FieldMapModel; the SerializedName keys
 * code, data, desc and errorCode map the JSON onto the fields. data has no setter, so only Gson
 * deserialization fills it. RegisterUmoneyFragment treats code 200 as success and then reads
 * getData().getFieldMap(); on any other code it shows desc.
 */
package com.tallaren.superapp.module.sc_umoney.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.module.sc_umoney.network.model.FieldMapModel;

import java.io.Serializable;

public class FieldMapResponse implements Serializable {
    /**
     * A primitive int, so a response without a code key leaves it at 0 and it never matches the
     * 200 success check.
     */
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("data")
    @Expose
    private FieldMapModel data;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("errorCode")
    @Expose
    private int errorCode;

    public int getCode() {
        return code;
    }

    public FieldMapModel getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
