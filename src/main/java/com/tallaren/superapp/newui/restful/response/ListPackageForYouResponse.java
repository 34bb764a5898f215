/*
 * Decodes a reply with an int code, a desc and a message, plus a "data" array of SCPackage entries
 * that the accessors call listVoucher. Because the type is Serializable, Java serialization of an
 * instance succeeds only if its SCPackage elements are serializable too.
 */
package com.tallaren.superapp.newui.restful.response;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.module.selfcare.model.SCPackage;

import java.io.Serializable;
import java.util.ArrayList;

public class ListPackageForYouResponse implements Serializable {
    @SerializedName("code")
    private int code;

    @SerializedName("desc")
    private String desc;

    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public ArrayList<SCPackage> getListVoucher() {
        return listVoucher;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setListVoucher(ArrayList<SCPackage> listVoucher) {
        this.listVoucher = listVoucher;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared after the accessors yet still bound to the "data" key; where a field sits in the
     * class has no effect.
     */
    @SerializedName("data")
    private ArrayList<SCPackage> listVoucher;

}
