/*
 * One section of the music home screen parsed by Gson: an int type selects which list field
 * carries the section's content, next to its title and description. Each list getter replaces a
 * null field with a new empty list and stores it, so getters never return null and changes made to
 * a returned list stay in the model. isEmpty pairs the type with its matching getter to decide
 * whether the section has anything to show.
 */
package com.tallaren.superapp.base.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MusicHomeModel implements Serializable {
    /**
     * Type codes checked by isEmpty: 1 flashHot, 2 always shown, 3 videos, 5 YouTube videos, 6
     * playlists, 7 albums, 8 top hits, 9 charts, 10 topics, 11 songs, 12 singers.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("flashhot")
    private List<AllModel> flashHot;
    @SerializedName("video_hot")
    private List<AllModel> lstVideos;
    @SerializedName("videoYoutube")
    private List<AllModel> lstYoutubes;
    @SerializedName("play_hot")
    private List<PlayListModel> lstPlaylists;
    @SerializedName("album_hot")
    private List<AllModel> lstAlbums;
    @SerializedName("top_hit")
    private List<Topic> lstTopHits;
    @SerializedName("bxh")
    private List<RankModel> lstCharts;
    @SerializedName("topic_hot")
    private List<Topic> lstTopics;
    @SerializedName("song_hot")
    private List<AllModel> lstSongs;
    @SerializedName("singer_hot")
    private List<Topic> lstSingers;

    /**
     * Once any list getter has run, that field holds an empty list, so toString prints [] for it
     * instead of null.
     */
    public List<AllModel> getAlbums() {
        if (lstAlbums == null) lstAlbums = new ArrayList<>();
        return lstAlbums;
    }

    public List<RankModel> getCharts() {
        if (lstCharts == null) lstCharts = new ArrayList<>();
        return lstCharts;
    }

    public String getDescription() {
        return description;
    }

    public List<AllModel> getFlashHot() {
        if (flashHot == null) flashHot = new ArrayList<>();
        return flashHot;
    }

    public List<PlayListModel> getPlaylists() {
        if (lstPlaylists == null) lstPlaylists = new ArrayList<>();
        return lstPlaylists;
    }

    public List<Topic> getSingers() {
        if (lstSingers == null) lstSingers = new ArrayList<>();
        return lstSingers;
    }

    public List<AllModel> getSongs() {
        if (lstSongs == null) lstSongs = new ArrayList<>();
        return lstSongs;
    }

    public String getTitle() {
        return title;
    }

    public List<Topic> getTopHits() {
        if (lstTopHits == null) lstTopHits = new ArrayList<>();
        return lstTopHits;
    }

    public List<Topic> getTopics() {
        if (lstTopics == null) lstTopics = new ArrayList<>();
        return lstTopics;
    }

    public int getType() {
        return type;
    }

    public List<AllModel> getVideos() {
        if (lstVideos == null) lstVideos = new ArrayList<>();
        return lstVideos;
    }

    public List<AllModel> getYoutubes() {
        if (lstYoutubes == null) lstYoutubes = new ArrayList<>();
        return lstYoutubes;
    }

    /**
     * Returns false as soon as the list belonging to the type is non-empty; type 2 is never empty,
     * and a type with no branch, such as 4 or 13, falls through to the last line and counts as
     * empty.
     */
    public boolean isEmpty() {
        if (1 == type && !getFlashHot().isEmpty()) {
            return false;
        }
        if (2 == type) {
            return false;
        }
        if (3 == type && !getVideos().isEmpty()) {
            return false;
        }
        if (5 == type && !getYoutubes().isEmpty()) {
            return false;
        }
        if (6 == type && !getPlaylists().isEmpty()) {
            return false;
        }
        if (7 == type && !getAlbums().isEmpty()) {
            return false;
        }
        if (8 == type && !getTopHits().isEmpty()) {
            return false;
        }
        // Only the first chart decides: a null or empty first RankModel makes the section empty
        // even if later charts hold data.
        if (9 == type && !getCharts().isEmpty()) {
            RankModel rankModel = getCharts().get(0);
            return rankModel == null || rankModel.isEmpty();
        }
        if (10 == type && !getTopics().isEmpty()) {
            return false;
        }
        if (11 == type && !getSongs().isEmpty()) {
            return false;
        }
        // For type 12 this is true exactly when the singer list is empty; every other type
        // reaching this line gets true, for example type 3 with no videos.
        return 12 != type || getSingers().isEmpty();
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "MusicHomeModel{" +
                "type=" + type +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", flashHot=" + flashHot +
                ", lstVideos=" + lstVideos +
                ", lstYoutubes=" + lstYoutubes +
                ", lstPlaylists=" + lstPlaylists +
                ", lstAlbums=" + lstAlbums +
                ", lstTopHits=" + lstTopHits +
                ", lstCharts=" + lstCharts +
                ", lstTopics=" + lstTopics +
                ", lstSongs=" + lstSongs +
                ", lstSingers=" + lstSingers +
                '}';
    }
}
