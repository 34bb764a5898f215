/*
 * Adds a numeric value field to BaseResponse and reads that value as a flag.
 */
package com.tallaren.superapp.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.restful.response.BaseResponse;

public final class CheckDataResponse extends BaseResponse {
    @SerializedName("value")
    private int value;

    public final int getValue() {
        return value;
    }

    /**
     * True only for exactly 1; a value of 0 or 2, or a missing key, gives false.
     */
    public final boolean isData() {
        return value == 1;
    }

    public final void setValue(int i) {
        value = i;
    }
}
