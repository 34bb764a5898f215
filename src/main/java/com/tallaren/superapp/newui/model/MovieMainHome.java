/*
 * Gson model of one movie or series entry for a home screen, with text fields, int flags,
 * counters, a list of sub videos and a list of subtitle entries. Gson fills it through the
 * no-argument constructor, while the three-argument constructor sets only link, avatar and name.
 * getSubVideoList is the only method that does more than return a field: it replaces a null list
 * with an empty one. isPause has no @SerializedName, so Gson by default uses the field name as its
 * key.
 */
package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MovieMainHome implements Serializable {


    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("poster")
    private String poster;
    @SerializedName("quality")
    private String quality;
    @SerializedName("nameKey")
    private String nameKey;
    @SerializedName("description")
    private String description;
    @SerializedName("descriptionEx")
    private String descriptionEx;
    /**
     * isFree and the other is-prefixed values are ints, not booleans, returned as received; this
     * class gives no meaning to particular values.
     */
    @SerializedName("isFree")
    private int isFree;
    @SerializedName("videoTrailer")
    private String videoTrailer;
    @SerializedName("autoOn")
    private String autoOn;
    @SerializedName("caption")
    private String caption;
    @SerializedName("schedule")
    private String schedule;
    /**
     * Mapped from the key imdbPoInteger as it stands. Because the field is an int, a fractional
     * number under this key makes Gson fail to parse it.
     */
    @SerializedName("imdbPoInteger")
    private int imdbPoInteger;
    @SerializedName("categoryId")
    private int categoryId;
    /**
     * subCategoryId is a String even though categoryId is an int, so the two cannot be compared
     * directly without converting one.
     */
    @SerializedName("subCategoryId")
    private String subCategoryId;
    @SerializedName("isCinema")
    private int isCinema;
    @SerializedName("isHot")
    private int isHot;
    @SerializedName("isPopular")
    private int isPopular;
    @SerializedName("isSeri")
    private int isSeri;
    @SerializedName("isHome")
    private int isHome;
    @SerializedName("isActive")
    private int isActive;
    @SerializedName("isSlide")
    private int isSlide;
    /**
     * The JSON key order_ has a trailing underscore, while the field and its accessors use plain
     * order. The long type holds large ordering values.
     */
    @SerializedName("order_")
    private long order;
    @SerializedName("redirectLink")
    private String redirectLink;
    @SerializedName("episodesTotal")
    private int episodesTotal;
    /**
     * viewNumber is long, so large view counts do not overflow.
     */
    @SerializedName("viewNumber")
    private long viewNumber;
    @SerializedName("created")
    private String created;
    @SerializedName("modifier")
    private String modifier;
    @SerializedName("modifiedDate")
    private String modifiedDate;
    /**
     * May be null after parsing when the key is absent; read it through getSubVideoList to avoid a
     * null.
     */
    @SerializedName("subVideoList")
    private ArrayList<SubMovie> subVideoList;
    /**
     * Unlike subVideoList, this list has no null guard, so getSubTitleList returns null when the
     * key was absent or null.
     */
    @SerializedName("subTitleList")
    private ArrayList<MovieSubModel> subTitleList;
    /**
     * Starts false and changes only through setPause or, under Gson's default naming, a JSON key
     * isPause.
     */
    private boolean isPause = false;
    @SerializedName("star")
    private int star;
    @SerializedName("link")
    private String link;

    @SerializedName("duration")
    private int duration;

    /**
     * Builds a partial entry: only link, avatar and name are set, every other field keeps its
     * default, and getSubVideoList still yields an empty list for it.
     */
    public MovieMainHome(String link, String avatar, String name) {
        this.link = link;
        this.avatar = avatar;
        this.name = name;
    }

    /**
     * Used by Gson, which then sets the fields directly from the JSON keys.
     */
    public MovieMainHome() {
    }

    public String getAutoOn() {
        return autoOn;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCaption() {
        return caption;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCreated() {
        return created;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionEx() {
        return descriptionEx;
    }

    public int getDuration() {
        return duration;
    }

    public int getEpisodesTotal() {
        return episodesTotal;
    }

    public int getId() {
        return id;
    }

    public int getImdbPoInteger() {
        return imdbPoInteger;
    }

    public int getIsActive() {
        return isActive;
    }

    public int getIsCinema() {
        return isCinema;
    }

    public int getIsFree() {
        return isFree;
    }

    public int getIsHome() {
        return isHome;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsPopular() {
        return isPopular;
    }

    public int getIsSeri() {
        return isSeri;
    }

    public int getIsSlide() {
        return isSlide;
    }

    public String getLink() {
        return link;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getModifier() {
        return modifier;
    }

    public String getName() {
        return name;
    }

    public String getNameKey() {
        return nameKey;
    }

    public long getOrder() {
        return order;
    }

    public String getPoster() {
        return poster;
    }

    public String getQuality() {
        return quality;
    }

    public String getRedirectLink() {
        return redirectLink;
    }

    public String getSchedule() {
        return schedule;
    }

    public int getStar() {
        return star;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    /**
     * Returns the stored reference, which may be null; callers must check before iterating.
     */
    public ArrayList<MovieSubModel> getSubTitleList() {
        return subTitleList;
    }

    /**
     * Creates and stores an empty list the first time the field is null, so repeated calls return
     * the same list and items a caller adds to it stay on this object. Example: after parsing JSON
     * without subVideoList, the first call sets the field to a new empty list and returns it, and
     * the second call returns that same list.
     */
    public ArrayList<SubMovie> getSubVideoList() {
        if (subVideoList == null) {
            subVideoList = new ArrayList<>();
        }
        return subVideoList;
    }

    public String getVideoTrailer() {
        return videoTrailer;
    }

    public long getViewNumber() {
        return viewNumber;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setAutoOn(String autoOn) {
        this.autoOn = autoOn;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionEx(String descriptionEx) {
        this.descriptionEx = descriptionEx;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEpisodesTotal(int episodesTotal) {
        this.episodesTotal = episodesTotal;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImdbPoInteger(int imdbPoInteger) {
        this.imdbPoInteger = imdbPoInteger;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setIsCinema(int isCinema) {
        this.isCinema = isCinema;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setIsHome(int isHome) {
        this.isHome = isHome;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setIsPopular(int isPopular) {
        this.isPopular = isPopular;
    }

    public void setIsSeri(int isSeri) {
        this.isSeri = isSeri;
    }

    public void setIsSlide(int isSlide) {
        this.isSlide = isSlide;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameKey(String nameKey) {
        this.nameKey = nameKey;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setRedirectLink(String redirectLink) {
        this.redirectLink = redirectLink;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list show through
     * getSubTitleList.
     */
    public void setSubTitleList(ArrayList<MovieSubModel> subTitleList) {
        this.subTitleList = subTitleList;
    }

    /**
     * Passing null clears the list; the next getSubVideoList call replaces it with a fresh empty
     * list.
     */
    public void setSubVideoList(ArrayList<SubMovie> subVideoList) {
        this.subVideoList = subVideoList;
    }

    public void setVideoTrailer(String videoTrailer) {
        this.videoTrailer = videoTrailer;
    }

    public void setViewNumber(long viewNumber) {
        this.viewNumber = viewNumber;
    }
}
