/*
 * Read-only Gson envelope holding a Subcirption under data, plus code, desc and errorCode. code
 * and errorCode are boxed Integer, so a key missing from the JSON leaves them null rather than 0.
 * Comparing either with an int then unboxes it and throws NullPointerException.
 */
package com.tallaren.superapp.module.sc_umoney.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.module.sc_umoney.network.model.Subcirption;

public class SubcriptionResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private Subcirption data;
    @SerializedName("desc")
    @Expose
    private String desc;
    @SerializedName("errorCode")
    @Expose
    private Integer errorCode;

    public Integer getCode() {
        return code;
    }

    public Subcirption getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getErrorCode() {
        return errorCode;
    }
}
