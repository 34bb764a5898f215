/*
 * Gson model for one named field: an integer id, a name and a string value, read from the JSON
 * keys fieldID, fieldName and value.
 */
package com.tallaren.superapp.module.sc_umoney.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so instances can go through Java serialization; a missing fieldID reads as 0.
 */
public class FieldMap implements Serializable {
    @Expose
    @SerializedName("fieldID")
    private int fieldID;
    @Expose
    @SerializedName("fieldName")
    private String fieldName;
    @Expose
    @SerializedName("value")
    private String value;

    public int getFieldID() {
        return fieldID;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getValue() {
        return value;
    }

    public void setFieldID(int fieldID) {
        this.fieldID = fieldID;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
