/*
 * Holds one playlist as decoded from JSON by Gson through the @SerializedName keys, plus display
 * values built from its media items. Items may arrive in either of two lists, "list_media_item" or
 * "list_item". getListAvatar and getSinger read the first list when it is non-null and fall back
 * to the second, while getMediaList prefers the second. getListAvatar caches up to five distinct
 * image URLs in listAvatar and sets coverUrl as a side effect, so getCoverUrl stays empty until
 * getListAvatar has run.
 */
package com.tallaren.superapp.base.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.base.utils.Utilities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayListModel implements Serializable {
    /**
     * Fixed so that Java-serialized instances can still be read after the class changes, as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = 2916016752480434166L;

    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public long id;
    @SerializedName("listen_no")
    public long listen_no;
    @SerializedName("type")
    public int type;
    @SerializedName("url")
    public String url;


    /**
     * One of two alternative item lists. setMediaList keeps at most one of the pair non-null once
     * it has been called.
     */
    @SerializedName("list_media_item")
    private List<AllModel> mediaItemsList;
    @SerializedName("list_item")
    private List<AllModel> mediasList;
    @SerializedName("user")
    private UserInfo mUser;
    @SerializedName("identify")
    private String identify;
    @SerializedName("user_id")
    private long userId;
    /**
     * Stored as an int flag, and isVideoList() treats only the value 1 as true.
     */
    @SerializedName("is_playlist_video")
    private int isVideoList;
    /**
     * Zero or less means unknown, so getTotalMedia falls back to the size of the item list.
     */
    @SerializedName("total_media")
    private int totalMedia;

    private String cover;
    /**
     * Cache filled by getListAvatar, which is reused as long as it is non-empty.
     */
    private List<String> listAvatar;
    private String creator;

    private boolean isFavorite;
    private int source;
    /**
     * Written only by getListAvatar, which takes the image cover of the first non-null item that
     * has one.
     */
    private String coverUrl;

    /**
     * Gson uses this no-arg constructor, so these defaults remain for any key that the JSON leaves
     * out.
     */
    public PlayListModel() {
        name = "";
        listen_no = 0;
        identify = "";
        userId = 0;
        coverUrl = "";
        isVideoList = 0;
        totalMedia = 0;
        isFavorite = false;
        source = 0;
    }

    /**
     * Accepts a URL only if it is non-empty and not already present, which keeps the avatars
     * distinct. For example, with ["a","b"], the URL "b" gives false, "c" gives true, and "" gives
     * false. A null or empty list accepts any non-empty URL.
     */
    private boolean checkUrlImage(List<String> listAvatar, String urlImage) {
        if (TextUtils.isEmpty(urlImage)) {
            return false;
        }
        if (listAvatar == null || listAvatar.isEmpty()) {
            return true;
        }
        for (int i = 0; i < listAvatar.size(); i++) {
            if (urlImage.equals(listAvatar.get(i))) {
                return false;
            }
        }
        return true;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreator() {
        return creator;
    }

    public long getId() {
        return id;
    }

    public String getIdentify() {
        return identify;
    }

    /**
     * Returns the cached avatars when there are any. Otherwise it rebuilds them from
     * mediaItemsList if that list is non-empty, or else from mediasList. It adds each item's image
     * to the cache until five distinct ones are collected.
     */
    public List<String> getListAvatar() {
        String avatar;
        if (listAvatar == null) {
            listAvatar = new ArrayList<>();
        } else if (listAvatar.size() > 0) {
            return listAvatar;
        }
        // Cleared so the cover is taken again from the items of this rebuild.
        coverUrl = "";
        if (mediaItemsList != null && !mediaItemsList.isEmpty()) {
            for (int i = 0; i < mediaItemsList.size(); i++) {
                AllModel songModel = mediaItemsList.get(i);
                if (songModel != null) {
                    // The cover is re-checked on each item, so an item with an empty cover lets a
                    // later item supply it.
                    if (TextUtils.isEmpty(coverUrl)) {
                        coverUrl = songModel.getImageCover();
                    }
                    avatar = songModel.getImage310();
                    // For type 3 items that have extra images, the avatar comes from
                    // Utilities.getRandomList over those images, so two rebuilds can give
                    // different avatars.
                    if (songModel.getType() == 3 && songModel.getInfoExtra() != null && !songModel.getInfoExtra().getListImages().isEmpty()) {
                        avatar = Utilities.getRandomList(songModel.getInfoExtra().getListImages());
                    }
                    if (checkUrlImage(listAvatar, avatar)) {
                        listAvatar.add(avatar);
                    }
                    // The list is capped at five avatars, and the loop stops as soon as the fifth
                    // is added.
                    if (listAvatar.size() >= 5)
                        break;
                }
            }
        } else if (mediasList != null && !mediasList.isEmpty()) {
            for (int i = 0; i < mediasList.size(); i++) {
                AllModel songModel = mediasList.get(i);
                if (songModel != null) {
                    if (TextUtils.isEmpty(coverUrl)) {
                        coverUrl = songModel.getImageCover();
                    }
                    avatar = songModel.getImage310();
                    if (songModel.getType() == 3 && songModel.getInfoExtra() != null && !songModel.getInfoExtra().getListImages().isEmpty()) {
                        avatar = Utilities.getRandomList(songModel.getInfoExtra().getListImages());
                    }
                    if (checkUrlImage(listAvatar, avatar)) {
                        listAvatar.add(avatar);
                    }
                    if (listAvatar.size() >= 5)
                        break;
                }
            }
        }
        return listAvatar;
    }

    /**
     * Passing true empties the cache, which forces getListAvatar to rebuild it and coverUrl from
     * the current items.
     */
    public List<String> getListAvatar(boolean isClear) {
        if (isClear) {
            if (listAvatar == null) {
                listAvatar = new ArrayList<>();
            } else {
                listAvatar.clear();
            }
        }
        return getListAvatar();
    }

    /**
     * Display string built by Utilities.formatNumber, while getListened returns the raw count.
     */
    public String getListenNo() {
        return Utilities.formatNumber(listen_no);
    }

    public long getListened() {
        return listen_no;
    }

    /**
     * Never returns null. When both lists are null, it creates an empty mediaItemsList and returns
     * that list itself, so items added to it become part of this model.
     */
    public List<AllModel> getMediaList() {
        if (mediasList != null) {
            return mediasList;
        }
        if (mediaItemsList == null) {
            mediaItemsList = new ArrayList<>();
        }
        return mediaItemsList;
    }

    public String getName() {
        if (name == null) {
            name = "";
        }
        return name;
    }

    public String getNameUser() {
        return mUser != null ? mUser.getNameUser() : "";
    }

    /**
     * Joins the distinct, non-empty singer names of the items with " | ". The duplicate check is a
     * substring search over the text built so far.
     */
    public String getSinger() {
        StringBuilder singer = new StringBuilder();
        if (mediaItemsList != null) {
            for (int i = 0, size = mediaItemsList.size(); i < size; i++) {
                AllModel songModel = mediaItemsList.get(i);
                if (songModel != null && !TextUtils.isEmpty(songModel.getSinger()) && !singer.toString().contains(songModel.getSinger())) {
                    singer.append(" | ").append(songModel.getSinger());
                }
            }
        } else if (mediasList != null) {
            for (int i = 0, size = mediasList.size(); i < size; i++) {
                AllModel songModel = mediasList.get(i);
                if (songModel != null && !TextUtils.isEmpty(songModel.getSinger()) && !singer.toString().contains(songModel.getSinger())) {
                    singer.append(" | ").append(songModel.getSinger());
                }
            }
        }
        // Removes the leading " | ", which is three characters. For singers A, B, A the builder
        // holds " | A | B", and the result is "A | B". With no singers the result is "".
        return (singer.length() > 3 ? new StringBuilder(singer.substring(3)) : singer).toString();
    }

    public int getSource() {
        return source;
    }

    public int getTotalMedia() {
        if (totalMedia > 0) {
            return totalMedia;
        }
        return getMediaList().size();
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public UserInfo getUser() {
        return mUser;
    }

    /**
     * A user object, when present, overrides the separately decoded user_id.
     */
    public long getUserId() {
        return mUser != null ? mUser.getId() : userId;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * Either the decoded flag equals 1 or type equals 100.
     */
    public boolean isVideoList() {
        return isVideoList == 1 || type == 100;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setListAvatar(List<String> listAvatar) {
        this.listAvatar = listAvatar;
    }

    public void setListenNo(long listen_no) {
        this.listen_no = listen_no;
    }

    /**
     * A null argument clears both lists. If the list was decoded as "list_item", the new list
     * replaces that one and the other is nulled. Otherwise it replaces mediaItemsList. The avatar
     * cache is not reset here, so callers need getListAvatar(true) to see images from the new
     * items.
     */
    public void setMediaList(List<AllModel> list) {
        if (list == null) {
            this.mediaItemsList = list;
            this.mediasList = list;
        } else if (mediasList != null) {
            this.mediasList = list;
            this.mediaItemsList = null;
        } else
            this.mediaItemsList = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTotalMedia(int totalMedia) {
        this.totalMedia = totalMedia;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser(UserInfo user) {
        this.mUser = user;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", mediaItemsList=" + mediaItemsList +
                ", mediasList=" + mediasList +
                '}';
    }
}
