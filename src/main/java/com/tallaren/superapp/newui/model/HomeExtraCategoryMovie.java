package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson record of a movie category with activity flag, name, package code, id, type and subcategory
 * id, all ints except name. Unlike the other fields, listItem has no annotation, so Gson binds it
 * only to a key named listItem; otherwise it is filled through setListItem.
 */
public class HomeExtraCategoryMovie {
    /**
     * An int rather than a boolean, so a JSON true or false under isActive would fail to parse
     * into it.
     */
    @SerializedName("isActive")
    private int isActive;
    @SerializedName("name")
    private String name;

    @SerializedName("packageCode")
    private int packageCode;
    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private int type;
    @SerializedName("subCategoryId")
    private int subCategoryId;

    /**
     * Null until set; holds the MovieMainHome entries of this category.
     */
    private ArrayList<MovieMainHome> listItem;

    public int getId() {
        return id;
    }

    public int getIsActive() {
        return isActive;
    }

    public ArrayList<MovieMainHome> getListItem() {
        return listItem;
    }

    public String getName() {
        return name;
    }

    public int getPackageCode() {
        return packageCode;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsActive(int active) {
        isActive = active;
    }

    public void setListItem(ArrayList<MovieMainHome> listItem) {
        this.listItem = listItem;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageCode(int packageCode) {
        this.packageCode = packageCode;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
