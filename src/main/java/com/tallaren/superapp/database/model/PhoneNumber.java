/*
 * Carries one contact's profile: identity (jid number, raw and new numbers, a parsed
 * libphonenumber form), display names, avatar, cover and album data, and presence and state
 * values. Server data enters through setJsonObject, which overwrites only the keys present, and
 * leaves through getJsonObject; the rest is set field by field. Identity for equals and hashCode
 * is the jid number alone, so lists and sets treat two entries with the same number as one contact
 * whatever their other fields.
 */
package com.tallaren.superapp.database.model;

import com.google.i18n.phonenumbers.Phonenumber;
import com.tallaren.superapp.util.Log;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class PhoneNumber implements Serializable {
    /**
     * Log tag for the JSON failure in getJsonObject.
     */
    private static final String TAG = PhoneNumber.class.getSimpleName();

    private int addRoster;
    private String albumString;
    private ArrayList<ImageProfile> albums;
    private String avatarName;
    private String avatarVerify;
    private String birthdayString;
    private boolean checked;
    private String contactId;
    private String coverId;
    private String coverUrl;
    private boolean disable;
    private int favorite;
    private int gender;
    private String id;
    private String jidNumber;
    private String lastChangeAvatar;
    private long lastOnline;
    private long lastSeen;
    private String name;
    private String nameUnicode;
    private String newNumber;
    private boolean newRegister;
    private String nickName;
    private boolean online;
    private String operator;
    private String operatorPresence;
    private int permission;
    /**
     * The number as parsed by libphonenumber, kept beside jidNumber and rawNumber; nothing here
     * derives one from another.
     */
    private Phonenumber.PhoneNumber phoneProtocol;
    private String preKey;
    private String rawNumber;
    private boolean reeng;
    private int register;
    private int sectionType;
    private boolean showBirthday;
    private int state;
    private int stateFollow;
    private int statePresence;
    private String status;
    private int usingDesktop;
    private boolean viettel;

    /**
     * Sets only the number and display name; every other field keeps its default.
     */
    public PhoneNumber(String jidNumber, String name) {
        this.jidNumber = jidNumber;
        this.name = name;
    }

    /**
     * Same as the two-argument form plus sectionType, which stays 0 in the other constructors.
     */
    public PhoneNumber(String jidNumber, String name, int sectionType) {
        this.jidNumber = jidNumber;
        this.name = name;
        this.sectionType = sectionType;
    }

    public PhoneNumber() {
    }

    public int getAddRoster() {
        return addRoster;
    }

    public void setAddRoster(int addRoster) {
        this.addRoster = addRoster;
    }

    /**
     * Returns the list itself; albumString holds the text of the server's albums key and is not
     * parsed into this list here.
     */
    public ArrayList<ImageProfile> getAlbums() {
        return albums;
    }

    /**
     * Stores the given list by reference as albums.
     */
    public void setImageProfile(ArrayList<ImageProfile> albums) {
        this.albums = albums;
    }

    public String getAlbumString() {
        return albumString;
    }

    public void setAlbumString(String albumString) {
        this.albumString = albumString;
    }

    public String getAvatarName() {
        return avatarName;
    }

    public void setAvatarName(String avatarName) {
        this.avatarName = avatarName;
    }

    public String getAvatarVerify() {
        return avatarVerify;
    }

    public String getBirthdayString() {
        return birthdayString;
    }

    public void setBirthdayString(String birthdayString) {
        this.birthdayString = birthdayString;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getCoverId() {
        return coverId;
    }

    public void setCoverId(String coverId) {
        this.coverId = coverId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIdInt() {
        // id is parsed as a decimal int after trimming: " 42" gives 42, while null, "abc" or a
        // value beyond int range such as "3000000000" gives 0.
        return toInt(id);
    }

    public String getJidNumber() {
        return jidNumber;
    }

    public void setJidNumber(String jidNumber) {
        this.jidNumber = jidNumber;
    }

    /**
     * The contact as sent to the server: its number and name, and whether it is on the roster.
     */
    public JSONObject getJsonObject(boolean onRoster) {
        // Keys: msisdn, name and, when onRoster is true, onRoster with the int addRoster. org.json
        // drops a key whose value is null, so a null name leaves name out.
        JSONObject json = new JSONObject();
        try {
            json.put("msisdn", jidNumber);
            json.put("name", name);
            if (onRoster) json.put("onRoster", addRoster);
        } catch (JSONException e) {
            // On a put failure the object is returned with the keys put before the failure.
            Log.e(TAG, "getJsonObject", e);
        }
        return json;
    }

    /**
     * Fills the profile from a server contact entry (the keys ContactBusiness reads as well). A
     * missing "lavatar" keeps the given avatar change time.
     */
    public void setJsonObject(JSONObject json, long lastChangeAvatar) {
        // Each opt call falls back to the current value, so a key absent from the JSON leaves its
        // field as it was; for the int fields a value that cannot be read as a number does the
        // same.
        jidNumber = json.optString("msisdn", jidNumber);
        state = json.optInt("state", state);
        status = json.optString("status", status);
        gender = json.optInt("gender", gender);
        birthdayString = json.optString("birthdayStr", birthdayString);
        // The only field always overwritten: without lavatar it becomes the given long as text, so
        // 0 gives "0", not the old value.
        this.lastChangeAvatar = json.optString("lavatar", String.valueOf(lastChangeAvatar));
        coverUrl = json.optString("cover", coverUrl);
        coverId = json.optString("coverSId", coverId);
        albumString = json.optString("albums", albumString);
        permission = json.optInt("permission", permission);
        // The server name goes to nickName, so the name field survives a normal refresh.
        nickName = json.optString("name", nickName);
        operator = json.optString("opr", operator);
        usingDesktop = json.optInt("desktop", usingDesktop);
        preKey = json.optString("e2e_prekey", preKey);
    }

    /**
     * A user found by search has no phone-book name, so the server name is shown.
     */
    public void setJsonObjectSearchUser(JSONObject json, long lastChangeAvatar) {
        setJsonObject(json, lastChangeAvatar);
        // Runs after setJsonObject, so with a name key both nickName and name end up equal to it;
        // without one both keep their values.
        name = json.optString("name", name);
    }

    /**
     * Two entries are the same contact when they carry the same jid number.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhoneNumber)) return false;
        // An entry whose jidNumber is null equals only itself, even against another null-jid
        // entry.
        return jidNumber != null && jidNumber.equals(((PhoneNumber) o).jidNumber);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal jid numbers give equal hashes, and a null jid hashes to 0.
        // Because setJidNumber and setJsonObject can change jidNumber, change it only while the
        // object is outside hash-based sets and maps, or it will be looked up under its old hash.
        return jidNumber == null ? 0 : jidNumber.hashCode();
    }

    public String getLastChangeAvatar() {
        return lastChangeAvatar;
    }

    public void setLastChangeAvatar(String lastChangeAvatar) {
        this.lastChangeAvatar = lastChangeAvatar;
    }

    public long getLastOnline() {
        return lastOnline;
    }

    public void setLastOnline(long lastOnline) {
        this.lastOnline = lastOnline;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameUnicode() {
        return nameUnicode;
    }

    public void setNameUnicode(String nameUnicode) {
        // Kept apart from name; nothing here derives it from name, so callers set both.
        this.nameUnicode = nameUnicode;
    }

    public String getNewNumber() {
        return newNumber;
    }

    public void setNewNumber(String newNumber) {
        this.newNumber = newNumber;
    }

    public boolean isNewRegister() {
        return newRegister;
    }

    public void setNewRegister(boolean newRegister) {
        this.newRegister = newRegister;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorPresence() {
        return operatorPresence;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public Phonenumber.PhoneNumber getPhoneProtocol() {
        return phoneProtocol;
    }

    public void setPhoneProtocol(Phonenumber.PhoneNumber phoneProtocol) {
        this.phoneProtocol = phoneProtocol;
    }

    public String getPreKey() {
        return preKey;
    }

    public void setPreKey(String preKey) {
        this.preKey = preKey;
    }

    public String getRawNumber() {
        return rawNumber;
    }

    public void setRawNumber(String rawNumber) {
        this.rawNumber = rawNumber;
    }

    public boolean isReeng() {
        return reeng;
    }

    public int getRegister() {
        return register;
    }

    public void setRegister(int register) {
        this.register = register;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public boolean isShowBirthday() {
        return showBirthday;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUsingDesktop() {
        return usingDesktop;
    }

    public void setUsingDesktop(int usingDesktop) {
        this.usingDesktop = usingDesktop;
    }

    public boolean isViettel() {
        return viettel;
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // Covers both non-numeric text and numbers outside int range; null never reaches
            // parseInt.
            return 0;
        }
    }
}
