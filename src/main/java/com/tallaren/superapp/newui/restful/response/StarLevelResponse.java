/*
 * Adds to BaseResponse a list of GetCoin entries, readable through getData but with no setter.
 */
package com.tallaren.superapp.newui.restful.response;

import com.tallaren.superapp.module.livestream.model.GetCoin;

import java.util.ArrayList;

public class StarLevelResponse extends BaseResponse {

    ArrayList<GetCoin> data;

    public ArrayList<GetCoin> getData() {
        return data;
    }
}
