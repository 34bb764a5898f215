/*
 * Serializable, mutable record of one user's profile: phone number, names, avatar, status,
 * birthday, prize, session token, user type and the LordeNix flag and state. Callers create it
 * either empty or with msisdn and name, then fill or read fields through the accessors. No method
 * derives one field from another, so every value is exactly what was last assigned.
 */
package com.tallaren.superapp.database.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private boolean addFriend;
    private String avatar;
    private String birthday;
    private String id;
    private String msisdn;
    private String name;
    private String nameUser;
    private String prize;
    private String sessionToken;
    private int stateLordeNix;
    private String status;
    private boolean userLordeNix;
    private int user_type;

    /**
     * Leaves every other field at its default (null strings, false flags, zero ints), so getAvatar
     * or getSessionToken return null until something assigns them.
     */
    public UserInfo(String msisdn, String name) {
        this.msisdn = msisdn;
        this.name = name;
    }

    public UserInfo() {
    }

    public boolean isAddFriend() {
        return addFriend;
    }

    public void setAddFriend(boolean addFriend) {
        this.addFriend = addFriend;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * No method in this class reads birthday back, and stateLordeNix below is the same; their
     * values live only in the object's state, including its serialized form.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getId() {
        return id;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * nameUser, id, sessionToken and userLordeNix have getters but no setters or constructor
     * arguments, so instances built by either constructor report null or false for them.
     */
    public String getNameUser() {
        return nameUser;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setStateLordeNix(int stateLordeNix) {
        this.stateLordeNix = stateLordeNix;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public boolean isUserLordeNix() {
        return userLordeNix;
    }
}
