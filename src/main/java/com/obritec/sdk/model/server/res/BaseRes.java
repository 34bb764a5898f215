/*
 * Common response fields mapped by Gson: the server's description text and its response code.
 */
package com.obritec.sdk.model.server.res;

import com.google.gson.annotations.SerializedName;

public class BaseRes {
    @SerializedName(value = "response_desc")
    public String content;
    @SerializedName(value = "response_code")
    public String responseCode;

}
