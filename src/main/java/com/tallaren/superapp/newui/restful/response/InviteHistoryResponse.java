/*
 * Maps the reply's "data" array onto a list of AcceptedContact entries, exposed through a plain
 * getter and setter with no null handling.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.AcceptedContact;

import java.util.ArrayList;

public class InviteHistoryResponse extends BaseResponse {

    @SerializedName("data")
    private ArrayList<AcceptedContact> data;

    public ArrayList<AcceptedContact> getData() {
        return data;
    }

    public void setData(ArrayList<AcceptedContact> data) {
        this.data = data;
    }
}
