/*
 * Gson-mapped search result holding an id, listen count, score, type string, names, image and
 * search info, each with a getter and a setter. getKeyCoincide builds a display label from title
 * and singer, and getType turns the type string into a number. Every String field except identify
 * starts as an empty string, so those getters return non-null until a setter stores null.
 */
package com.tallaren.superapp.database.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class SearchQuery {
    private static final long serialVersionUID = 1L;
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_ALBUM = "album";
    public static final String TYPE_PLAYLIST = "playlist";
    public static final String TYPE_SONG = "song";
    public static final String TYPE_SINGER = "singer";
    @SerializedName("id")
    private long id;
    @SerializedName("listen_no")
    private long listenNo;
    @SerializedName("score")
    private float score;
    @SerializedName("type")
    private String type = "";
    @SerializedName("full_name")
    private String fullName = "";
    @SerializedName("image")
    private String image = "";
    @SerializedName("full_singer")
    private String fullSinger = "";
    @SerializedName("is_singer")
    private int isSinger;
    @SerializedName("search_info")
    private String searchInfo = "";
    @SerializedName("identify")
    private String identify;

    public SearchQuery() {
    }

    public String getFullName() {
        return fullName;
    }

    public String getFullSinger() {
        return fullSinger;
    }

    public long getId() {
        return id;
    }

    public String getIdentify() {
        return identify;
    }

    public String getImage() {
        return image;
    }

    public int getIsSinger() {
        return isSinger;
    }

    /**
     * Starts from fullName and appends " + " and fullSinger only when both are non-empty and the
     * title does not already contain the singer; an empty or null title falls back to fullSinger
     * alone. Example: "hello" with "adele" gives "Hello + adele", while "hello adele" with "adele"
     * gives "Hello adele".
     */
    public String getKeyCoincide() {
        String keyCoincide;
        keyCoincide = getFullName();
        if (!TextUtils.isEmpty(keyCoincide)) {
            if (!TextUtils.isEmpty(getFullSinger())&&!keyCoincide.contains(getFullSinger())) {
                keyCoincide += " + " + getFullSinger();
            }
        } else {
            keyCoincide = getFullSinger();
        }
        if (!TextUtils.isEmpty(keyCoincide)) {
            // Uppercases only the first character and then trims, so a leading space blocks
            // capitalisation: " abc" comes back as "abc". An empty or null result skips this step
            // and is returned unchanged.
            keyCoincide = (keyCoincide.substring(0, 1).toUpperCase() +keyCoincide.substring(1)).trim();
        }
        return keyCoincide;
    }

    public long getListenNo() {
        return listenNo;
    }

    public float getScore() {
        return score;
    }

    public String getSearchInfo() {
        return searchInfo;
    }

    // Maps the server type string to the numeric keyword type
    public int getType() {
        // Uses equals on type, so a null stored through setType throws here; any unknown string,
        // the empty default included, yields 0.
        if (type.equals(TYPE_SINGER))
            return 4;
        else if (type.equals(TYPE_ALBUM))
            return 2;
        else if (type.equals(TYPE_VIDEO))
            return 3;
        else if (type.equals(TYPE_SONG))
            return 1;
        else if (type.equals(TYPE_PLAYLIST))
            return 7;
        else
            return 0;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setFullSinger(String fullSinger) {
        this.fullSinger = fullSinger;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsSinger(int isSinger) {
        this.isSinger = isSinger;
    }

    public void setListenNo(long listenNo) {
        this.listenNo = listenNo;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setSearchInfo(String searchInfo) {
        this.searchInfo = searchInfo;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Reports only id, listen count, score, type and the two names; image, searchInfo and
        // identify are left out.
        return "SearchModel [id=" + id + ", listen_no=" + listenNo
                + ", score=" + score + ", type=" + type + ", fullName="
                + fullName + ", fullSinger=" + fullSinger + ", isSinger="
                + isSinger + "]";
    }

    /**
     * Sets only fullName; every other field keeps its default, so getType returns 0 for such a
     * query.
     */
    public SearchQuery(String fullGetWord) {
        setFullName(fullGetWord);
    }

}
