/*
 * Holds the reply of getSpinResult and getSpinResultV2: outcome code, description, error code, a
 * link with button action and label, and the SpinInfo payload under data. Unlike the other
 * responses, code and errorCode are strings, so compare them as text. Gson fills it via the empty
 * constructor; the four-argument constructor leaves link, btnAction and btnLable null.
 */
package com.tallaren.superapp.module.selfcare.LuckyWheelGame.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.d_2;
import org.apache.commons.lang3.builder.f_2;

public class SpinResult implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("link")
    private String link;

    @SerializedName("btnAction")
    private String btnAction;

    /**
     * The JSON key is spelled btnLable, and the field, getter and setter keep that spelling;
     * changing the annotation value would stop the label from binding.
     */
    @SerializedName("btnLable")
    private String btnLable;

    @SerializedName("desc")
    private String desc;

    @SerializedName("errorCode")
    private String errorCode;

    /**
     * Package-private; null when data is missing, so check before reading spin details.
     */
    @SerializedName("data")
    SpinInfo spinInfo;

    public SpinResult()
    {
    }

    public String getBtnAction() {
        return btnAction;
    }

    public String getBtnLable() {
        return btnLable;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getLink() {
        return link;
    }

    public SpinInfo getSpinInfo() {
        return spinInfo;
    }

    public void setBtnAction(String btnAction) {
        this.btnAction = btnAction;
    }

    public void setBtnLable(String btnLable) {
        this.btnLable = btnLable;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSpinInfo(SpinInfo spinInfo) {
        this.spinInfo = spinInfo;
    }

    @Override
    public String toString() {
        return d_2.f(this, f_2.JSON_STYLE);
    }

    public SpinResult(String code, String desc, String errorCode, SpinInfo spinInfo){
        this.code = code;
        this.desc = desc;
        this.errorCode = errorCode;
        this.spinInfo = spinInfo;
    }
}
