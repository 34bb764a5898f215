/*
 * Maps the reply's "data" array onto LoyaltyTier entries, read-only and null when the key is
 * absent.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.newui.model.LoyaltyTier;

import java.util.ArrayList;

public class LoyaltyTierResponse extends BaseResponse {

    @SerializedName("data")
    ArrayList<LoyaltyTier> data;

    public ArrayList<LoyaltyTier> getData() {
        return data;
    }

}
