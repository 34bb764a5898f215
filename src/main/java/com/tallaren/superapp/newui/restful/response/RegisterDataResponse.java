/*
 * Adds to BaseResponse one int read from the JSON key is_data, kept in the field isData.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;

public class RegisterDataResponse extends BaseResponse {
    public int getIs_data() {
        return isData;
    }

    public void setIs_data(int is_data) {
        this.isData = is_data;
    }

    @SerializedName("is_data")
    int isData;


}
