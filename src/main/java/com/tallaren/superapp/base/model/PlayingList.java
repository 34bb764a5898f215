/*
 * Describes the list of media items currently being played, tagged with one of the TYPE_* kinds,
 * an id and naming details, a source code and a lossless flag. Every constructor except the
 * five-argument one copies the caller's items into an internal ArrayList through addSongList, and
 * setSongList does the same. Because of this, later changes to the caller's list do not alter this
 * one, though the AllModel objects themselves are shared. One constructor also writes its source
 * onto each item.
 */
package com.tallaren.superapp.base.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayingList implements Serializable {
    private static final long serialVersionUID = 5137582106401091315L;
    /**
     * Possible values of typePlaying.
     */
    public static final int TYPE_ALBUM = 2;
    public static final int TYPE_FULL_DATA = 0;
    public static final int TYPE_PLAYLIST = 20;
    public static final int TYPE_RANDOM = -1;
    public static final int TYPE_SONG = 1;
    public static final int TYPE_SONG_BXH_AM = 52;
    public static final int TYPE_SONG_BXH_CA = 51;
    public static final int TYPE_SONG_BXH_VN = 50;
    public static final int TYPE_TOPIC = 10;
    private long id;
    private String name;
    private String identify;
    private String singer;
    private long userId;
    private int typePlaying;
    private List<AllModel> mediaList;
    private int source;
    private boolean hasLossless;

    /**
     * Starts with id -1 and an empty, non-null item list.
     */
    public PlayingList() {
        id = -1;
        typePlaying = TYPE_FULL_DATA;
        source = 0;
        hasLossless = false;

        addSongList(null);
    }

    /**
     * Leaves mediaList null. getSongList creates it on first access.
     */
    public PlayingList(int typePlaying, long id, String name, String singer, String identify) {
        source = 0;
        hasLossless = false;

        this.typePlaying = typePlaying;
        this.id = id;
        this.name = name;
        this.singer = singer;
        this.identify = identify;
    }

    public PlayingList(List<AllModel> list, int tyPlaying) {
        id = -1;
        typePlaying = TYPE_FULL_DATA;
        source = 0;
        hasLossless = false;

        addSongList(list);
        this.typePlaying = tyPlaying;
    }

    public PlayingList(List<AllModel> list, int typePlaying, int source) {
        id = -1;
        // Set to TYPE_FULL_DATA only as a default, then overwritten by the argument below.
        this.typePlaying = 0;
        this.source = 0;
        hasLossless = false;

        addSongList(list);
        this.typePlaying = typePlaying;
        this.source = source;

        // Writes the source onto each non-null item. These are the caller's own AllModel objects,
        // so the change is visible wherever they are referenced.
        if (mediaList != null) {
            for (int i = 0; i < mediaList.size(); i++) {
                if (mediaList.get(i) != null)
                    mediaList.get(i).setSource(source);
            }
        }

    }

    /**
     * The single item supplies id, name, singer and identify. With a null item, the id stays at -1
     * and the other fields stay null.
     */
    public PlayingList(AllModel songModel, List<AllModel> list) {
        id = -1;
        source = 0;
        hasLossless = false;

        typePlaying = TYPE_FULL_DATA;
        addSongList(list);
        if (songModel != null) {
            id = songModel.getId();
            name = songModel.getName();
            singer = songModel.getSinger();
            identify = songModel.identify;
        }

    }

    /**
     * Reuses the existing list by clearing it and then copying element references from the
     * argument. A null argument leaves the list empty.
     */
    private void addSongList(List<AllModel> songsList) {
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        } else {
            mediaList.clear();
        }

        if (songsList != null) {
            mediaList.addAll(songsList);
        }
    }

    public long getId() {
        return id;
    }

    public String getIdentify() {
        return identify;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    /**
     * Never returns null, and it returns the internal list itself rather than a copy.
     */
    public List<AllModel> getSongList() {
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        return mediaList;
    }

    public int getSource() {
        return source;
    }

    public int getTypePlaying() {
        return typePlaying;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isHasLossless() {
        return hasLossless;
    }

    public void setHasLossless(boolean hasLossless) {
        this.hasLossless = hasLossless;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    /**
     * Copies the elements, so the caller's list object is not kept.
     */
    public void setSongList(List<AllModel> list) {
        addSongList(list);
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTypePlaying(int type) {
        typePlaying = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", identify='" + identify + '\'' +
                ", singer='" + singer + '\'' +
                ", typePlaying=" + typePlaying +
                ", mediaList=" + mediaList +
                ", source=" + source +
                ", userId=" + userId +
                ", hasLossless=" + hasLossless +
                '}';
    }

}
