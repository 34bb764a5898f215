package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable Gson record of a game category: the JSON key Category fills name and GameList fills
 * listItem with HomeExtraGameByCategory entries, beside icon, status, id and created and uploaded
 * date strings.
 */
public class HomeExtraCategoryGame implements Serializable {
    /**
     * The date fields and their getters keep the snake_case of their JSON keys.
     */
    @SerializedName("created_date")
    private String created_date;
    /**
     * The key is Category with a capital C; Gson matches key names case-sensitively, so a
     * lowercase category key would leave name null.
     */
    @SerializedName("Category")
    private String name;

    @SerializedName("icon")
    private String icon;
    @SerializedName("status")
    private int status;
    @SerializedName("uploaded_date")
    private String uploaded_date;
    @SerializedName("id")
    private int id;
    /**
     * When the JSON has no GameList key this stays null, so callers must check it before
     * iterating.
     */
    @SerializedName("GameList")
    private ArrayList<HomeExtraGameByCategory> listItem;

    public String getCreated_date() {
        return created_date;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public ArrayList<HomeExtraGameByCategory> getListItem() {
        return listItem;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getUploaded_date() {
        return uploaded_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setListItem(ArrayList<HomeExtraGameByCategory> listItem) {
        this.listItem = listItem;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUploaded_date(String uploaded_date) {
        this.uploaded_date = uploaded_date;
    }
}
