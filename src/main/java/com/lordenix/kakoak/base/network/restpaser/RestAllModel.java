/*
 * Gson response model whose list of DataItem entries comes from the JSON key "data", next to the
 * error inherited from AbsResultData; toString prints both.
 */
package com.lordenix.kakoak.base.network.restpaser;

import com.google.gson.annotations.SerializedName;
import com.lordenix.kakoak.base.model.DataItem;
import com.lordenix.kakoak.restful.AbsResultData;

import java.io.Serializable;
import java.util.List;

public class RestAllModel extends AbsResultData implements Serializable {
    @SerializedName("data")
    private List<DataItem> dataList;

    @Override
    public String toString() {
        return "RestAllModel [data=" + dataList + "] error " + getError();
    }
}
