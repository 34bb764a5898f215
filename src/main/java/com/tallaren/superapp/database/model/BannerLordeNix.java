/*
 * Holds one banner item read from JSON, either by Gson through the @SerializedName keys or by
 * parserFromJSON from an org.json object, or built directly with the constructor. isValid checks
 * that the text fields needed to show it are present and that type is one of 1 to 4. isExpired
 * compares timeSend plus expire against TimeHelper's current time. The two checks are independent,
 * so a caller that wants a usable banner has to ask both.
 */
package com.tallaren.superapp.database.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.helper.TimeHelper;

import java.io.Serializable;

import org.json.JSONObject;

public class BannerLordeNix implements Serializable{
	private static final String TAG = BannerLordeNix.class.getSimpleName();
	public static final String TARGET_TAB_CHAT = "TAB_CHAT";
	public String getConfirm() {
		return confirm;
	}

	@SerializedName("confirm")
	private String confirm;

	@SerializedName("desc")
	private String desc;

	@SerializedName("icon")
	private String icon;

	@SerializedName("id")
	private String id;

	public String getId() {
		return id;
	}

	// link ảnh
	@SerializedName("image")
	private String image;


	@SerializedName("link")
	private String link;

	@SerializedName("target")
	private String target;

	public String getTarget() {
		return target;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	@SerializedName("title")
	private String title;

	@SerializedName("type")
	private int type;


	public boolean isImage() {
		return isImage;
	}
	@SerializedName("isImage")
	private boolean isImage = false;

	public String toString(){
		return TAG
				+ " id: " + id
				+ " title: " + title
				+ " desc: " + desc
				+ " icon: " + icon
				+ " link: " + link
				+ " type: " + type
				+ " image: " + image
				+ " isImage: " + isImage
				+ " timesend: " + timeSend
				+ " expire: " + expire
				+ " target: " + target;
	}

	/**
	 * Returns false if title, link or desc is null or empty, then accepts only type 1 to 4; a
	 * banner parsed without a type key gets 0 and fails here.
	 */
	public boolean isValid(){
		if(TextUtils.isEmpty(title) || TextUtils.isEmpty(link) || TextUtils.isEmpty(desc)){
			return false;
		}
		if(type >= 1 && type <= 4){
			return true;
		}
		return false;
	}
	/**
	 * Leaves confirm, image, timeSend and target unset, so getTarget returns null and isExpired
	 * measures expire from a timeSend of 0.
	 */
	public BannerLordeNix(String id, String title, String desc, String icon, String link, int type, boolean isImage, long expire) {
		this.id = id;
		this.title = title;
		this.desc = desc;
		this.icon = icon;
		this.link = link;
		this.type = type;
		this.isImage = isImage;
		this.expire = expire;
	}
	/**
	 * Missing keys fall back to the given defaults: null for the text fields, an empty id, 0 for
	 * type, timeSend and expire, and TARGET_TAB_CHAT for target.
	 */
	public void parserFromJSON(JSONObject jsonObject){
		id = jsonObject.optString("id", "");
		type = jsonObject.optInt("type", 0);
		title = jsonObject.optString("title", null);
		desc = jsonObject.optString("desc", null);
		icon = jsonObject.optString("icon", null);
		confirm = jsonObject.optString("confirm", null);
		image = jsonObject.optString("image", null);
		isImage = jsonObject.optBoolean("isImage", false);
		link = jsonObject.optString("link", null);
		timeSend = jsonObject.optLong("timesend", 0);
		expire = jsonObject.optLong("expire", 0);
		target = jsonObject.optString("target", TARGET_TAB_CHAT);
	}

	public BannerLordeNix() {

	}

	// an expire of -1 means the banner never expires
	public boolean isExpired(){
		if(expire == -1){
			return false;
		}

		long timeSend = this.timeSend;
		// The expiry time is the send time plus the expire span; timeSend 1000 and expire 500 give
		// 1500, and a current time of 1500 or later counts as expired.
		long timeEx = timeSend + this.expire;
		long currentTime = TimeHelper.getCurrentTime();

		if(currentTime >= timeEx)
			return true;
		return false;
	}

	@SerializedName("timesend")
	private long timeSend;

	@SerializedName("expire")
	private long expire;



	public void setTarget(String target) {
		this.target = target;
	}

	public String getDesc() {
		return desc;
	}

	public String getIcon() {
		return icon;
	}

	public String getImage() {
		return image;
	}

	public String getLink() {
		return link;
	}
}
