/*
 * Describes a package, or a group of packages, parsed by Gson: name, code, full description,
 * description image URL, registration state and web link, plus a nested packages list of the same
 * type, so details can form a tree. getFullDes turns a missing description into an empty string.
 * The other getters return fields as stored.
 */
package com.tallaren.superapp.module.selfcare.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SCPackageDetail implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("code")
    private String code;
    @SerializedName("fullDes")
    private String fullDes;
    @SerializedName("imgDesUrl")
    private String imgDesUrl;
    /**
     * If the JSON omits packages, this initializer leaves an empty list, because Gson builds the
     * object through the implicit no-arg constructor. An explicit JSON null or setPackages(null)
     * still leaves it null.
     */
    @SerializedName("packages")
    private ArrayList<SCPackageDetail> packages = new ArrayList<>();
    @SerializedName("regisState")
    private boolean regisState;

    @SerializedName("webLink")
    private String webLink;

    public String getCode() {
        return code;
    }

    public String getFullDes() {
        // TextUtils.isEmpty is true for both null and "", so callers always receive a non-null
        // string they can display or concatenate without a check.
        if(TextUtils.isEmpty(fullDes)) return "";
        return fullDes;
    }

    public String getImgDesUrl() {
        return imgDesUrl;
    }

    public String getName() {
        return name;
    }

    public ArrayList<SCPackageDetail> getPackages() {
        return packages;
    }

    /**
     * Gson reads fields directly, so the get prefix on this boolean accessor has no effect on
     * parsing.
     */
    public boolean getRegisState() {
        return regisState;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFullDes(String fullDes) {
        this.fullDes = fullDes;
    }

    public void setImgDesUrl(String imgDesUrl) {
        this.imgDesUrl = imgDesUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackages(ArrayList<SCPackageDetail> packages) {
        this.packages = packages;
    }

    public void setRegisState(boolean regisState) {
        this.regisState = regisState;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    /**
     * Leaves out packages, regisState and webLink, so printing a parent does not print its
     * children.
     */
    @Override
    public String toString() {
        return "SCPackageDetail{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", fullDes='" + fullDes + '\'' +
                ", imgDesUrl='" + imgDesUrl + '\'' +
                '}';
    }

}
