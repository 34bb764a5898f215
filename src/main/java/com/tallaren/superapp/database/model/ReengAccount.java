/*
 * Holds an account's profile and session values in memory, mostly behind plain getters and
 * setters. Two methods move the profile to and from JSON. getJsonObject builds the user-info
 * request body from the name, gender, birthday string and status, plus an email the caller passes
 * in. setJsonObject merges a server reply into the fields and leaves a field alone when its key is
 * absent. The two use different key sets, so values such as the cover, permission and pre-key are
 * read from the reply but not written to the request.
 */
package com.tallaren.superapp.database.model;

import com.tallaren.superapp.util.Log;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class ReengAccount implements Serializable {
    /**
     * Log tag used when building the request JSON fails.
     */
    private static final String TAG = ReengAccount.class.getSimpleName();

    private boolean active;
    private ArrayList<ImageProfile> albums;
    private String avatarPath;
    private String avatarVerify;
    private String avnoICBack;
    private String avnoICFront;
    private String avnoNumber;
    private String birthday;
    private int birthdayLong;
    private String birthdayString;
    private String coverUrl;
    private int gender;
    private long id;
    private String jiNumberLao;
    private String lastChangeAvatar;
    private String name;
    private boolean needUpload;
    /**
     * Set by setNumberJid and read back through getJidNumber, so look for both names when renaming
     * this field.
     */
    private String numberJid;
    private int permission;
    private String preKey;
    private String regionCode;
    private String status;
    private String token;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public ArrayList<ImageProfile> getAlbums() {
        return albums;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getAvatarVerify() {
        return avatarVerify;
    }

    public String getAvnoICBack() {
        return avnoICBack;
    }

    public void setAvnoICBack(String avnoICBack) {
        this.avnoICBack = avnoICBack;
    }

    public String getAvnoICFront() {
        return avnoICFront;
    }

    public void setAvnoICFront(String avnoICFront) {
        this.avnoICFront = avnoICFront;
    }

    public String getAvnoNumber() {
        return avnoNumber;
    }

    public void setAvnoNumber(String avnoNumber) {
        this.avnoNumber = avnoNumber;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getBirthdayLong() {
        return birthdayLong;
    }

    public String getBirthdayString() {
        return birthdayString;
    }

    public void setBirthdayString(String birthdayString) {
        this.birthdayString = birthdayString;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getJidNumber() {
        return numberJid;
    }

    public String getJiNumberLao() {
        return jiNumberLao;
    }

    /**
     * The profile as sent with the user-info request.
     */
    public JSONObject getJsonObject(String email) {
        // A new object is built on each call, so a caller can change the result without touching
        // this account.
        JSONObject json = new JSONObject();
        try {
            // org.json drops a key whose value is put as null, so a missing name, status, birthday
            // string or email leaves that key out of the body instead of sending a null.
            json.put("name", name);
            json.put("gender", gender);
            json.put("birthdayStr", birthdayString);
            json.put("status", status);
            json.put("email", email);
        } catch (JSONException e) {
            Log.e(TAG, "getJsonObject", e);
        }
        return json;
    }

    /**
     * Fills the profile from the server's profile reply; missing keys keep the current values.
     */
    public void setJsonObject(JSONObject json) {
        // Each optString and optInt falls back to the current value. A reply of {"name":"A"}
        // therefore changes only name, and every other field stays as it was.
        name = json.optString("name", name);
        status = json.optString("status", status);
        // optInt also accepts a number sent as a string, so "2" gives 2; a non-numeric value falls
        // back to the current gender.
        gender = json.optInt("gender", gender);
        birthdayString = json.optString("birthdayStr", birthdayString);
        birthday = json.optString("birthday", birthday);
        // Several reply keys differ from the field names: lavatar fills lastChangeAvatar, cover
        // fills coverUrl and e2e_prekey fills preKey. Avatar path, token, id and region code are
        // not read from the reply at all.
        lastChangeAvatar = json.optString("lavatar", lastChangeAvatar);
        coverUrl = json.optString("cover", coverUrl);
        permission = json.optInt("permission", permission);
        preKey = json.optString("e2e_prekey", preKey);
    }

    public String getLastChangeAvatar() {
        return lastChangeAvatar;
    }

    public void setLastChangeAvatar(String lastChangeAvatar) {
        this.lastChangeAvatar = lastChangeAvatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getNeedUpload() {
        return needUpload;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }

    public void setNumberJid(String numberJid) {
        this.numberJid = numberJid;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public String getPreKey() {
        return preKey;
    }

    public void setPreKey(String preKey) {
        this.preKey = preKey;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
