/*
 * Caches profile and presence data for one jid number: avatar, status, birthday, follow state,
 * profile images and request timing. Equality and hashing use only jidNumber, so hashed
 * collections treat two objects with the same number as one. The raw number is worked out once
 * through PhoneNumberHelper and then reused. timeLastRequest together with isTimeOutGetInfo
 * decides when the info counts as stale, and getPreKey returns the key only while state is 1.
 */
package com.tallaren.superapp.database.model;

import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.TimeHelper;

import java.io.Serializable;
import java.util.ArrayList;

public class NonContact implements Serializable {
    private static final String TAG = NonContact.class.getSimpleName();

    private ArrayList<ImageProfile> mImageProfile;

    private long id;
    private String jidNumber;
    /**
     * 0 by default. The value 1 is what isReeng tests, and that test also gates getPreKey.
     */
    private int state = 0;
    private int statePresence;
    private String status = null;
    private String lAvatar = null;
    /**
     * -1 marks gender, birthDay, lastSeen and timeLastRequest as not yet known.
     */
    private int gender = -1;
    private long birthDay = -1;
    private long lastOnline = 0;
    private long lastSeen = -1;
    private String birthdayString = "";
    private String nickName;
    private int stateFollow;
    /**
     * Filled on the first getRawNumber call and reused afterwards.
     */
    private String rawNumber;
    private long timeLastRequest = -1;
    private String operator;
    private String preKey;
    private String newJidNumber;
    private String operatorPresence;
    private int usingDesktop;
    /**
     * caching so quyen hien thi sinh nho.
     * permission = 1 && so biet nho khac rong thi moi hien thi sinh nho
     * Gia tri default: -1
     */
    private int permission = -1;

    /**
     * Starts with stateFollow -2, usingDesktop -1 and an empty image list, so getImageProfile is
     * non-null until setImageProfile replaces the list.
     */
    public NonContact() {
        stateFollow = -2;
        usingDesktop = -1;
        mImageProfile = new ArrayList<>();
    }

    /**
     * Fields this constructor does not take keep their defaults: id 0, birthDay -1,
     * timeLastRequest -1, permission -1, and a null rawNumber and newJidNumber.
     */
    public NonContact(String jidNumber, int state, String status,
                      String lAvatar, int gender, long lastOnline, long lastSeen,
                      String birthdayString, String nickName, int stateFollow, String operator, String prekey) {
        super();
        mImageProfile = new ArrayList<>();
        usingDesktop = -1;
        this.jidNumber = jidNumber;
        this.state = state;
        this.status = status;
        this.lAvatar = lAvatar;
        this.gender = gender;
        this.lastOnline = lastOnline;
        this.lastSeen = lastSeen;
        this.birthdayString = birthdayString;
        this.nickName = nickName;
        this.stateFollow = stateFollow;
        this.operator = operator;
        this.preKey = prekey;
    }

    /**
     * Compares jidNumber only. If either side's jid is null the result is false. The exact
     * getClass check means a subclass instance never equals a NonContact.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (NonContact.class != obj.getClass())
            return false;
        final NonContact other = (NonContact) obj;
        String myJid = other.getJidNumber();
        if (myJid == null || jidNumber == null) {
            return false;
        } else return myJid.equals(jidNumber);
    }

    public long getBirthDay() {
        return birthDay;
    }

    public String getBirthDayString() {
        return birthdayString;
    }

    public int getGender() {
        return gender;
    }

    public long getId() {
        return id;
    }

    public ArrayList<ImageProfile> getImageProfile() {
        return mImageProfile;
    }

    public String getJidNumber() {
        return jidNumber;
    }

    public String getLAvatar() {
        return lAvatar;
    }

    public long getLastOnline() {
        return lastOnline;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public String getNewJidNumber() {
        return newJidNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOperator() {
        return "";
    }

    public String getOperatorPresence() {
        return "";
    }

    public int getPermission() {
        return permission;
    }

    /**
     * Returns null whenever state is not 1, even if a preKey was stored.
     */
    public String getPreKey() {
        if (isReeng()) {
            return preKey;
        }
        return null;
    }

    /**
     * Resolves the raw number from jidNumber only while the cache is empty, and an empty result is
     * retried on the next call. After a non-empty value is cached, setJidNumber does not change
     * it.
     */
    public String getRawNumber(ApplicationController app) {
        if (TextUtils.isEmpty(rawNumber)) {
            rawNumber = PhoneNumberHelper.getInstant().getRawNumber(app, jidNumber);
        }
        return rawNumber;
    }

    public int getState() {
        return state;
    }

    public int getStateFollow() {
        return stateFollow;
    }

    public int getStatePresence() {
        return statePresence;
    }

    public String getStatus() {
        return status;
    }

    public long getTimeLastRequest() {
        return timeLastRequest;
    }

    public int getUsingDesktop() {
        return usingDesktop;
    }

    /**
     * Hashes jidNumber alone to stay consistent with equals; a null jid gives 31 * 1 + 0 = 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int hash = 1;
        hash = prime * hash + ((jidNumber == null) ? 0 : jidNumber.hashCode());
        return hash;
    }

    public boolean isReeng() {
        return state == 1;
    }

    /**
     * An empty birthday string always hides the birthday, and permission -1 always shows it.
     * Otherwise only the lowest bit decides: 3 shows, 2 hides, 0 hides.
     */
    public boolean isShowBirthday() {
        if (TextUtils.isEmpty(birthdayString)) return false;
        if (permission == -1) return true; //-1,mac dinh hien thi sinh nho
        boolean isShow = false;
        // bit 1: hien thi sinh nho
        if ((permission & 1) == 1) isShow = true;
        return isShow;
    }

    /**
     * A value of 0 or less, including the default -1, counts as never fetched and so as timed out.
     * Otherwise TimeHelper checks it against a 300000 ms (five-minute) window.
     */
    public boolean isTimeOutGetInfo() {
        if (timeLastRequest <= 0) return true;
        else
            return TimeHelper.checkTimeOutForDurationTime(timeLastRequest, 300000L);
    }

    public boolean isViettel() {
        return PhoneNumberHelper.isViettel(operator);
    }

    public void setBirthDay(long birthDay) {
        this.birthDay = birthDay;
    }

    public void setBirthDayString(String birthdayString) {
        this.birthdayString = birthdayString;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Replaces the list reference; passing null makes getImageProfile return null.
     */
    public void setImageProfile(ArrayList<ImageProfile> imageProfile) {
        this.mImageProfile = imageProfile;
    }

    public void setJidNumber(String jidNumber) {
        this.jidNumber = jidNumber;
    }

    public void setLAvatar(String lAvatar) {
        this.lAvatar = lAvatar;
    }

    public void setLastOnline(long lastOnline) {
        this.lastOnline = lastOnline;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public void setNewJidNumber(String newJidNumber) {
        this.newJidNumber = newJidNumber;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOperator(String operator) {
    }

    public void setOperatorPresence(String operatorPresence) {
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setPreKey(String preKey) {
        this.preKey = preKey;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateFollow(int stateFollow) {
        this.stateFollow = stateFollow;
    }

    public void setStatePresence(int statePresence) {
        this.statePresence = statePresence;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * isTimeOutGetInfo measures its five-minute window from this value.
     */
    public void setTimeLastRequest(long timeLastRequest) {
        this.timeLastRequest = timeLastRequest;
    }

    public void setUsingDesktop(int usingDesktop) {
        this.usingDesktop = usingDesktop;
    }
}
