/*
 * Describes a stranger contact: friend and own names, avatar, phone number, an app id and an
 * accept state. Three setters also derive values. setAppId normalises the id and picks a
 * StrangerType, setStateString parses a StateAccept, and setFriendName computes an avatar name
 * through PhoneNumberHelper. The equalsValues overloads compare only the two names and the avatar
 * URL.
 */
package com.tallaren.superapp.database.model;

import android.text.TextUtils;

import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.util.Log;

import java.io.Serializable;

public class StrangerPhoneNumber implements Serializable {
    private static final String TAG = "StrangerPhoneNumber";

    public enum StrangerType {other_app_stranger, music_stranger, lordenix_stranger, talk_stranger}
    public enum StateAccept{accepted, not_accept;

        /**
         * A null or empty string gives accepted. valueOf is case-sensitive, so "not_accept"
         * parses, while "Not_Accept" or any unknown text is logged and also falls back to
         * accepted.
         */
        public static StateAccept fromString(String text) {
            if(TextUtils.isEmpty(text)){
                return accepted;
            }
            try {
                return StateAccept.valueOf(text);
            }catch (Exception e){
                Log.e(TAG, "Exception", e);
                return accepted;
            }

        }
    }

    private String friendName;
    private String friendAvatarName;
    private String friendAvatarUrl;
    private String myName;
    private String phoneNumber;
    private String appId;
    /**
     * Stays lordenix_stranger until setAppId is called.
     */
    private StrangerType strangerType = StrangerType.lordenix_stranger;
    private long strangerId;
    /**
     * Starts as accepted, which matches the fallback in fromString; stateString stays null until
     * setStateString runs.
     */
    private StateAccept state = StateAccept.accepted;
    private String stateString;
    private long createDate = 0;

    public StrangerPhoneNumber() {
    }

    public String getAppId() {
        return appId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getFriendAvatarName() {
        return friendAvatarName;
    }

    public String getFriendAvatarUrl() {
        return friendAvatarUrl;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getMyName() {
        return myName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public StateAccept getState() {
        return state;
    }

    public String getStateString() {
        return stateString;
    }

    public long getStrangerId() {
        return strangerId;
    }

    public StrangerType getStrangerType() {
        return strangerType;
    }

    /**
     * An empty id is replaced with a fixed id whose prefix setStrangerType maps to
     * lordenix_stranger. "stranger_music" is rewritten to "music_stranger", so both spellings end
     * up stored as one. For example, "talk_stranger" gives talk_stranger, and "abc" gives
     * other_app_stranger.
     */
    public void setAppId(String appId) {
        if(TextUtils.isEmpty(appId)){
            appId = "mocha_stranger";
        }else if("stranger_music".equals(appId)){
            appId = "music_stranger";
        }

        this.appId = appId;
        strangerType = setStrangerType(appId);
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /**
     * Private and called only from setFriendName, so the avatar name always follows the current
     * friend name.
     */
    private void setFriendAvatarName(String friendName) {
        this.friendAvatarName = PhoneNumberHelper.getInstant().getAvatarNameFromName(friendName);
    }

    public void setFriendAvatarUrl(String friendAvatarUrl) {
        this.friendAvatarUrl = friendAvatarUrl;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
        setFriendAvatarName(friendName);
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Keeps the raw text alongside the parsed enum; unknown text still yields accepted while
     * stateString holds the original value.
     */
    public void setStateString(String stateString) {
        this.stateString = stateString;
        state = StateAccept.fromString(stateString);
    }

    public void setStrangerId(long strangerId) {
        this.strangerId = strangerId;
    }

    /**
     * The checks run in order: exact music ids, then the prefix test, then talk, and anything else
     * counts as another app.
     */
    private StrangerType setStrangerType(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return StrangerType.lordenix_stranger;
        } else if("stranger_music".equals(appId)
                || "music_stranger".equals(appId)){
            return StrangerType.music_stranger;
        } else if(appId.startsWith("mocha_")) {
            return StrangerType.lordenix_stranger;
        } else if("talk_stranger".equals(appId)){
            return StrangerType.talk_stranger;
        }
        return StrangerType.other_app_stranger;
    }

    /**
     * Returns false whenever an argument is null, even if the matching field is also null. appId,
     * phone number, state and id are ignored.
     */
    public boolean equalsValues(String myName, String friName, String friAvatarUrl){
        return friName != null && friName.equals(friendName) &&
                friAvatarUrl != null && friAvatarUrl.equals(friendAvatarUrl)
                && myName != null && myName.equals(this.myName);
    }

    public boolean equalsValues(Object objThat){
        if (objThat == null){
            return false;
        }

        Class lhsClass = objThat.getClass();
        Class rhsClass = StrangerPhoneNumber.class;

        // Requires the exact class, so a subclass instance compares as not equal.
        if (rhsClass != lhsClass) {
            return false;
        }

        StrangerPhoneNumber three = (StrangerPhoneNumber) objThat;

        String myName = three.getMyName();
        String friendName = three.getFriendName();
        String friendAvatarUrl = three.getFriendAvatarUrl();

        // Any null field on the other object gives false, the same as in the three-argument
        // overload.
        return friendName != null && friendName.equals(this.friendName) &&
                friendAvatarUrl != null && friendAvatarUrl.equals(this.friendAvatarUrl)
                && myName != null && myName.equals(this.myName);
    }
}
