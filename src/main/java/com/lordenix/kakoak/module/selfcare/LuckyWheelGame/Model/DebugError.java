/*
 * Holds a debug error's code and response text, both strings, mapped by Gson from the JSON keys
 * code and response.
 */
package com.lordenix.kakoak.module.selfcare.LuckyWheelGame.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DebugError implements Serializable {

    @SerializedName(a = "code")
    private String code;
    @SerializedName(a = "response")
    private String response;
}
