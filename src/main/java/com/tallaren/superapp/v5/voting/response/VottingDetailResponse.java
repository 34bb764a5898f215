/*
 * Gson response body that maps the JSON "data" field to a VottingModel, alongside the fields
 * inherited from BaseResponse.
 */
package com.tallaren.superapp.v5.voting.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.restful.response.BaseResponse;
import com.tallaren.superapp.v5.voting.model.VottingModel;

public final class VottingDetailResponse extends BaseResponse {
    @SerializedName("data")
    private VottingModel data;

    /**
     * Null when the JSON had no "data" field.
     */
    public VottingModel getData() {
        return data;
    }

    public void setData(VottingModel data) {
        this.data = data;
    }
}
