/*
 * Wraps the reply to a spin: a string code, a description, a button label and action, a link, an
 * error code, and the SpinInfo nested under the JSON key data. Gson fills it through the no-arg
 * constructor and the serialized names. The four-argument constructor sets only code, desc,
 * errorCode and spinInfo, so the button fields and link stay null. toString reflects every field,
 * and the nested SpinInfo prints through its own JSON-style toString.
 */
package com.lordenix.kakoak.module.selfcare.LuckyWheelGame.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class SpinResult implements Serializable {

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getBtnLable() {
        return btnLable;
    }

    public void setBtnLable(String btnLable) {
        this.btnLable = btnLable;
    }

    public String getBtnAction() {
        return btnAction;
    }

    public void setBtnAction(String btnAction) {
        this.btnAction = btnAction;
    }

    @SerializedName(a = "code")
    private String code;

    @SerializedName(a = "desc")
    private String desc;

    /**
     * Gson matches the key spelled btnLable exactly, so changing the annotation value would stop
     * this field from binding.
     */
    @SerializedName(a = "btnLable")
    private String btnLable;

    @SerializedName(a = "btnAction")
    private String btnAction;

    @SerializedName(a = "link")
    private String link;

    @SerializedName(a = "errorCode")
    private String errorCode;

    /**
     * Package-private and mapped from data; it is null when the reply has no data object.
     */
    @SerializedName(a = "data")
    SpinInfo spinInfo ;

    public SpinResult() {
    }

    public SpinResult(String code, String desc, String errorCode, SpinInfo spinInfo) {
        this.code = code;
        this.desc = desc;
        this.errorCode = errorCode;
        this.spinInfo = spinInfo;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public SpinInfo getSpinInfo() {
        return spinInfo;
    }

    public void setSpinInfo(SpinInfo spinInfo) {
        this.spinInfo = spinInfo;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }

}
