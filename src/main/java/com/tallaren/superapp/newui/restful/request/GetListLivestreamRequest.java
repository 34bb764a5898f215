/*
 * Carries a paged list query of featureId, page, size and userId as a Serializable body whose JSON
 * keys are pinned by @SerializedName. All four values are Strings, so callers turn page numbers
 * and sizes into text before setting them, and the JSON then carries them as quoted strings.
 */
package com.tallaren.superapp.newui.restful.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetListLivestreamRequest implements Serializable {
    @SerializedName("featureId")
    private String featureId;
    @SerializedName("page")
    private String page;
    @SerializedName("size")
    private String size;
    @SerializedName("userId")
    private String userId;
    /**
     * Starts with every field null; callers fill it through the setters or use the four-argument
     * constructor instead.
     */
    public GetListLivestreamRequest(){

    }
    public String getFeatureId() {
        return featureId;
    }

    public String getPage() {
        return page;
    }

    public String getSize() {
        return size;
    }

    public String getUserId() {
        return userId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public GetListLivestreamRequest(String featureId, String page, String size, String userId) {
        this.featureId = featureId;
        this.page = page;
        this.size = size;
        this.userId = userId;
    }
}
