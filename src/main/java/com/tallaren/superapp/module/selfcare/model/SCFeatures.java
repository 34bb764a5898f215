/*
 * Gson model for one page of SCDeeplink entries. content holds the entries; the other fields carry
 * page metadata: number, size, numberOfElements, totalPages and totalElements. All metadata
 * arrives as strings, so callers must parse it before comparing. For example, checking for another
 * page means turning number and totalPages into ints first.
 */
package com.tallaren.superapp.module.selfcare.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SCFeatures implements Serializable {
    /**
     * getContent returns this field as is, so a response without content gives null, unlike the
     * empty-list getters in SCAccountDetail.
     */
    @SerializedName("content")
    private ArrayList<SCDeeplink> content;
    /**
     * The current page index, as a string; whether counting starts at 0 or 1 is not fixed here.
     */
    @SerializedName("number")
    private String number;
    @SerializedName("size")
    private String size;
    @SerializedName("numberOfElements")
    private String numberOfElements;
    @SerializedName("totalPages")
    private String totalPages;
    /**
     * Counts elements across all pages, while numberOfElements counts only this page.
     */
    @SerializedName("totalElements")
    private String totalElements;

    public ArrayList<SCDeeplink> getContent() {
        return content;
    }

    public String getNumber() {
        return number;
    }

    public String getNumberOfElements() {
        return numberOfElements;
    }

    public String getSize() {
        return size;
    }

    public String getTotalElements() {
        return totalElements;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public void setContent(ArrayList<SCDeeplink> content) {
        this.content = content;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumberOfElements(String numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotalElements(String totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    @Override
    public String toString() {
        return "SCFeatures{" +
                "content=" + content +
                ", number='" + number + '\'' +
                ", size='" + size + '\'' +
                ", numberOfElements='" + numberOfElements + '\'' +
                ", totalPages='" + totalPages + '\'' +
                ", totalElements='" + totalElements + '\'' +
                '}';
    }
}
