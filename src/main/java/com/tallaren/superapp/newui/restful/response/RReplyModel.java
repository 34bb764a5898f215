/*
 * Carries a reply whose JSON data key holds one comment model, on top of the fields from
 * RAbsResultData. There is no setter, so data is filled only by decoding.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.module.rVideo.model.RCommentModel;
import com.tallaren.superapp.module.rVideo.model.parse.RAbsResultData;

import java.io.Serializable;

public class RReplyModel extends RAbsResultData implements Serializable {

    public RCommentModel getData() {
        return data;
    }

    @SerializedName("data")
    private RCommentModel data;

    @Override
    public String toString() {
        return "RReplyModel{" +
                "data=" + data +
                '}';
    }
}
