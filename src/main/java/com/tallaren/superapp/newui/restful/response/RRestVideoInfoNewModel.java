/*
 * Carries a reply whose JSON data key holds a VideoMainHome, on top of RAbsResultData's fields,
 * with a setter to replace it.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.module.rVideo.model.parse.RAbsResultData;
import com.tallaren.superapp.newui.model.VideoMainHome;

import java.io.Serializable;

public class RRestVideoInfoNewModel extends RAbsResultData implements Serializable {
    @SerializedName("data")
    private VideoMainHome data;

    public VideoMainHome getData() {
        return data;
    }

    public void setData(VideoMainHome data) {
        this.data = data;
    }

    /**
     * Only data is printed; the inherited fields are left out of this text.
     */
    @Override
    public String toString() {
        return "RRestVideoInfoModel{" +
                "data=" + data +
                '}';
    }
}
