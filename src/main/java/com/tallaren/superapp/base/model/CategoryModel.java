/*
 * Holds a category as parsed by Gson, with @Expose on the JSON-backed fields so a Gson built to
 * require @Expose reads only those, while type, isFollow and isEdit are set in code. Both
 * constructors fill the same fields, the second also setting isSelect, and getName rewrites one
 * stored name.
 */
package com.tallaren.superapp.base.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryModel implements Serializable {
    @Expose
    @SerializedName("ID")
    private int id;
    @Expose
    @SerializedName("Image")
    private String image;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Pid")
    private int Pid;
    private int type;
    @Expose
    @SerializedName("Url")
    private String url;
    private boolean isFollow;
    @Expose
    @SerializedName("ColorName")
    private String colorName;
    /**
     * Kept as an int from JSON rather than a boolean; nothing here limits it to 0 or 1.
     */
    @Expose
    @SerializedName("IsSelect")
    private int isSelect;
    /**
     * Not exposed to Gson and starts false; toggled through setEdit.
     */
    private boolean isEdit = false;

    /**
     * Leaves url and colorName null and isSelect at 0; use the second constructor to set isSelect.
     */
    public CategoryModel(int id, int pid, String name, String image, boolean isFollow, int type) {
        this.id = id;
        Pid = pid;
        this.image = image;
        this.name = name;
        this.isFollow = true;
        this.type = type;
    }
    public CategoryModel(int id, int pid, String name, String image, boolean isFollow, int type , int isSelect) {
        this.id = id;
        Pid = pid;
        this.image = image;
        this.name = name;
        this.isFollow = true;
        this.type = type;
        this.isSelect = isSelect;
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Renames "nettv" in any letter case to "Video" and stores the change, e.g. "NetTV" reads back
     * as "Video" from then on. toString reads the field directly, so it shows the new name only
     * after getName has run.
     */
    public String getName() {
        if (name.equalsIgnoreCase("nettv")) {
            name = "Video";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPid() {
        return Pid;
    }

    public void setPid(int pid) {
        Pid = pid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    /**
     * Leaves out Pid, url, colorName and isSelect.
     */
    @Override
    public String toString() {
        return "CategoryModel{" +
                "id=" + id +
                ", image='" + image + '\'' +
                ", name='" + name + '\'' +
                ", isFollow=" + isFollow +
                ", type=" + type +
                '}';
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
