/*
 * Holds one sticky item: a title, an image URL, a type, a confirm text and an action.
 * setJsonObject copies each value only when its key is present, so missing keys leave the defaults
 * or earlier values in place.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class StrangerSticky implements Serializable {
    /**
     * Defaults to an empty string, so it is never null unless set that way; the JSON key for it is
     * "imageTitle".
     */
    private String title = "";
    private String imageUrl;
    private int type;
    private String confirm;
    private String action;

    public StrangerSticky() {
    }

    public String getAction() {
        return action;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public String toString() {
        return "StrangerSticky"
                + "title: " + title
                + " imageUrl: " + imageUrl
                + " type: " + type
                + " confirm: " + confirm
                + " action: " + action;
    }

    /**
     * getString and getInt throw JSONException for a value that cannot be converted. Fields
     * assigned before the failing key keep their new values.
     */
    public void setJsonObject(JSONObject jsonObject) throws JSONException {
        if(jsonObject.has("imageTitle")){
            title = jsonObject.getString("imageTitle");
        }

        if(jsonObject.has("imageUrl")){
            imageUrl = jsonObject.getString("imageUrl");
        }

        if(jsonObject.has("type")){
            type = jsonObject.getInt("type");
        }

        if(jsonObject.has("confirm")){
            confirm = jsonObject.getString("confirm");
        }

        if(jsonObject.has("action")){
            action = jsonObject.getString("action");
        }
    }
}
