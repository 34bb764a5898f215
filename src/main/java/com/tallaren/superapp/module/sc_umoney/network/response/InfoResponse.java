/*
 * Gson model for a response envelope carrying an Info object under data, with code, desc and
 * errorCode beside it. Every field has a getter and a setter, so the object can be built by hand
 * as well as by Gson. code and errorCode are primitive ints, so keys absent from the JSON read
 * back as 0.
 */
package com.tallaren.superapp.module.sc_umoney.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.module.sc_umoney.network.model.Info;

public class InfoResponse {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("data")
    @Expose
    private Info data;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("errorCode")
    @Expose
    private int errorCode;

    public int getCode() {
        return code;
    }

    public Info getData() {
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

    public void setData(Info data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
