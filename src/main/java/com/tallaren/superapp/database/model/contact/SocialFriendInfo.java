/*
 * Serializable, mutable profile of a friend entry: jid, name and its unicode form, avatar, status,
 * user type, social type, a LordeNix int, a PhoneNumber and a raw Gson JsonObject. Callers fill it
 * through setters and read it through getters, and no method derives one field from another.
 */
package com.tallaren.superapp.database.model.contact;

import com.google.gson.JsonObject;
import com.tallaren.superapp.database.model.PhoneNumber;

import java.io.Serializable;

public class SocialFriendInfo implements Serializable {
    /**
     * Set through setJsonObject, but no method in this class reads it.
     */
    private JsonObject jsonObject;
    /**
     * The getter and setter pass the PhoneNumber reference through unchanged, so callers share the
     * same object.
     */
    private PhoneNumber phoneNumber;
    private int socialType;
    /**
     * stringRowId has a getter but no setter, so it stays null for instances created by the
     * implicit constructor.
     */
    private String stringRowId;
    private String userAvatar;
    private String userFriendJid;
    private int userLordeNix;
    private String userName;
    private String userNameUnicode;
    private String userStatus;
    private int userType;

    public void setJsonObject(JsonObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getSocialType() {
        return socialType;
    }

    public void setSocialType(int socialType) {
        this.socialType = socialType;
    }

    public String getStringRowId() {
        return stringRowId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserFriendJid() {
        return userFriendJid;
    }

    public void setUserFriendJid(String userFriendJid) {
        this.userFriendJid = userFriendJid;
    }

    public int getUserLordeNix() {
        return userLordeNix;
    }

    public void setUserLordeNix(int userLordeNix) {
        this.userLordeNix = userLordeNix;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * userNameUnicode has no getter here and is stored independently of userName, so setting one
     * does not update the other.
     */
    public void setUserNameUnicode(String userNameUnicode) {
        this.userNameUnicode = userNameUnicode;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
