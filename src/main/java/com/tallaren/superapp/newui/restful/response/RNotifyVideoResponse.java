/*
 * Wraps a JSON reply whose data key holds a list of notification videos, adding that list to the
 * fields inherited from RAbsResultData.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.module.rVideo.model.parse.RAbsResultData;
import com.tallaren.superapp.newui.model.RNotifyVideo;

import java.util.ArrayList;

public class RNotifyVideoResponse extends RAbsResultData {

    /**
     * Null when the reply lacks a data key.
     */
    @SerializedName("data")
    ArrayList<RNotifyVideo> arrayList;

    public ArrayList<RNotifyVideo> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<RNotifyVideo> arrayList) {
        this.arrayList = arrayList;
    }
}
