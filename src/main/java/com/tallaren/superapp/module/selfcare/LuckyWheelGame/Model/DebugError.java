/*
 * Carries a code and a response string read from JSON; it declares no accessors or constructors.
 */
package com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DebugError implements Serializable {
    @SerializedName("code")
    private String code;

    @SerializedName("response")
    private String response;

}
