/*
 * Gson response body mapping the JSON "data" field onto a VottingHomeModel, on top of the fields
 * inherited from BaseResponse.
 */
package com.tallaren.superapp.v5.voting.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.restful.response.BaseResponse;
import com.tallaren.superapp.v5.voting.model.VottingHomeModel;

public final class VottingHomeResponse extends BaseResponse {
    @SerializedName("data")
    private VottingHomeModel data;

    /**
     * Null when the JSON omitted the "data" field or set it to null.
     */
    public VottingHomeModel getData() {
        return data;
    }

    public void setData(VottingHomeModel data) {
        this.data = data;
    }
}
