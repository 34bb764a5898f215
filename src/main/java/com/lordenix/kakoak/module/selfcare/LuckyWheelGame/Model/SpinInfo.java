/*
 * Describes one spin outcome entry: id, type, icon, title, description, two button strings, a
 * fake-OA text and a link. It is filled in one of three ways: by Gson through the serialized keys,
 * by the seven-value constructor, or from an org.json JSONObject through setJSONObject. toString
 * dumps every field reflectively in JSON style, which suits logging.
 */
package com.lordenix.kakoak.module.selfcare.LuckyWheelGame.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.json.JSONObject;

public class SpinInfo implements Serializable {


    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getFakeOaContent() {
        return fakeOaContent;
    }

    public void setFakeOaContent(String fakeOaContent) {
        this.fakeOaContent = fakeOaContent;
    }

    @SerializedName(a = "id")
    private int id;

    @SerializedName(a = "type")
    private String type;

    @SerializedName(a = "icon")
    private String icon;

    @SerializedName(a = "title")
    private String title;

    @SerializedName(a = "description")
    private String description;

    @SerializedName(a = "btnAction")
    private String btnAction;

    @SerializedName(a = "btnGuide")
    private String btnGuide;

    /**
     * Gson reads this from the key fakeOa, not fakeOaContent. Neither constructor sets it, so it
     * stays null until Gson or setFakeOaContent fills it.
     */
    @SerializedName(a = "fakeOa")
    private String fakeOaContent;

    @SerializedName(a = "link")
    private String link;

    /**
     * Builds the object from an already parsed JSONObject instead of through Gson; jsonObject must
     * not be null, since setJSONObject calls methods on it directly.
     */
    public SpinInfo(JSONObject jsonObject) {
        setJSONObject(jsonObject);
    }

    public SpinInfo(int id, String type, String icon, String title, String description, String btnAction, String btnGuide) {
        this.id = id;
        this.type = type;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.btnAction = btnAction;
        this.btnGuide = btnGuide;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBtnAction() {
        return btnAction;
    }

    public void setBtnAction(String btnAction) {
        this.btnAction = btnAction;
    }

    public String getBtnGuide() {
        return btnGuide;
    }

    public void setBtnGuide(String btnGuide) {
        this.btnGuide = btnGuide;
    }
    /**
     * Reads seven keys with the opt methods, so a missing key never throws. A missing id becomes
     * 0, and type, icon, btnGuide and btnAction become the empty string. Title and description get
     * an explicit empty default. The keys fakeOa and link are not read here, so those fields stay
     * null.
     */
    private void setJSONObject(JSONObject jsonObject) {
        id = jsonObject.optInt("id");
        type = jsonObject.optString("type");
        icon = jsonObject.optString("icon");
        title = jsonObject.optString("title", "");
        description = jsonObject.optString("description", "");
        btnGuide = jsonObject.optString("btnGuide");
        btnAction = jsonObject.optString("btnAction");
    }
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }

}
