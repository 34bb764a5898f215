/*
 * Holds one banner's text, link, image and display settings, filled either by Gson through the
 * annotated names or by parserFromJSON from an org.json object. isValid requires a title, link and
 * description and a type in range. isExpired compares the current time with the send time plus the
 * expire span.
 */
package com.lordenix.kakoak.database.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lordenix.kakoak.helper.TimeUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class BannerLordeNix implements Serializable {

    private final static String TAG = BannerLordeNix.class.getSimpleName();
    /**
     * Used as the target when parserFromJSON finds no "target" key.
     */
    public static final String TARGET_TAB_CHAT = "TAB_CHAT";

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("icon")
    private String icon;
    @SerializedName("link")
    private String link;
    @SerializedName("type")
    private int type;
    @SerializedName("confirm")
    private String confirm;
    @SerializedName("image")
    private String image;
    @SerializedName("isImage")
    private boolean isImage = false;
    @SerializedName("timesend")
    private long timeSend;
    @SerializedName("expire")
    private long expire;
    @SerializedName("target")
    private String target;

    public BannerLordeNix() {
    }

    /**
     * This constructor leaves timeSend at 0 and target and confirm null, so isExpired measures the
     * expire span from time zero.
     */
    public BannerLordeNix(String id, String title, String desc, String icon, String link, int type,
        boolean isImage, long expire) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.icon = icon;
        this.link = link;
        this.type = type;
        this.isImage = isImage;
        this.expire = expire;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getImage() {
        return image;
    }

    public boolean isImage() {
        return isImage;
    }

    /**
     * An expire of -1 means the banner never expires. Otherwise, with timeSend 1000 and expire
     * 500, the banner counts as expired once the current time reaches 1500.
     */
    public boolean isExpired() {
        if (expire == -1) return false;
        return TimeUtils.getCurrentTime() >= timeSend + expire;
    }

    /**
     * Type must lie between 1 and 4 inclusive, so a banner with the parser's default type of 0
     * always fails.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(link) && !TextUtils.isEmpty(desc)
            && (type >= 1 && type <= 4);
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    /**
     * Missing keys fall back to the defaults given. An absent "expire" becomes 0, which makes the
     * banner expired as soon as the current time reaches its send time.
     */
    public void parserFromJSON(JSONObject jsonBanner) {
        this.id = jsonBanner.optString("id", "");
        this.type = jsonBanner.optInt("type", 0);
        this.title = jsonBanner.optString("title", null);
        this.desc = jsonBanner.optString("desc", null);
        this.icon = jsonBanner.optString("icon", null);
        this.confirm = jsonBanner.optString("confirm", null);
        this.image = jsonBanner.optString("image", null);
        this.isImage = jsonBanner.optBoolean("isImage", false);
        this.link = jsonBanner.optString("link", null);
        this.timeSend = jsonBanner.optLong("timesend", 0L);
        this.expire = jsonBanner.optLong("expire", 0L);
        this.target = jsonBanner.optString("target", TARGET_TAB_CHAT);
    }

    @Override
    public String toString() {
        return TAG + " id: " + id + " title: " + title + " desc: " + desc + " icon: " + icon
            + " link: " + link + " type: " + type + " image: " + image + " isImage: " + isImage
            + " timesend: " + timeSend + " expire: " + expire + " target: " + target;
    }
}
