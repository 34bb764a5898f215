/*
 * Gson model of one home-tab section, holding its id, type, title and three item lists (flash_hot,
 * play_hot, channel_hot). After parsing, the public checkEmpty must be called once. It normalizes
 * each list through the private overload, which drops null items and stamps each Content with this
 * section's id, type and title, the list it came from, and a numeric position code. Content relies
 * on those stamped values for its isBox, isPlayHot and getImage behavior, and isEmpty then reports
 * whether anything is left.
 */
package com.tallaren.superapp.module.tab_home.model;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.util.Utilities;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeContent implements Serializable {

    @SerializedName("id") private String id;
    @SerializedName("type") private String type;
    @SerializedName("description") private String description;
    @SerializedName("title") private String title;
    @SerializedName("flash_hot") private ArrayList<Content> listFlashHot;
    @SerializedName("play_hot") private ArrayList<Content> listPlayHot;
    @SerializedName("channel_hot") private ArrayList<Content> listChannelHot;

    /**
     * Section type strings, compared with the JSON type field here and with Content.parentType;
     * TYPE_MOVIE is "film", not "movie".
     */
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_MOVIE = "film";
    public static final String TYPE_NEWS = "news";
    public static final String TYPE_MUSIC = "music";
    public static final String TYPE_COMIC = "comic";
    public static final String TYPE_TIIN = "tiin";

    private void checkEmpty(ArrayList<Content> listContent, boolean isFlash, boolean isPlay, boolean isChannel){
        // Only these six types keep their items. For any other type, including a null type, the
        // list is emptied in the else branch.
        if (isVideo() || isNews() || isMovie() || isMusic() || isComic() || isTiin()) {
            if (Utilities.notEmpty(listContent)) {
                // channel_hot is kept only for video sections; other types discard it before
                // tagging.
                if (isChannel && !isVideo()) listContent.clear();
                // Iterating from the end lets remove(i) run without shifting entries that have not
                // been visited yet.
                for (int i = listContent.size() - 1; i >= 0; i--) {
                    if (listContent.get(i) == null) {
                        listContent.remove(i);
                    } else {
                        listContent.get(i).setParentId(id);
                        listContent.get(i).setParentType(type);
                        listContent.get(i).setParentName(title);
                        listContent.get(i).setFlashHot(isFlash);
                        listContent.get(i).setPlayHot(isPlay);
                        listContent.get(i).setChannelHot(isChannel);
                        if (isVideo()) {
                            // Position codes run from 4 to 16 for the flash, play and channel
                            // lists: video 4/5/6, movie 7/8, music 9/10, news 11/12, tiin 13/14
                            // and comic 15/16. For example, a news play_hot item gets 12. A music
                            // item from channel_hot never reaches this point, because that list
                            // was already cleared.
                            if (isFlash) listContent.get(i).setPosition(4);//video flash
                            else if (isPlay) listContent.get(i).setPosition(5);//video play
                            else if (isChannel) listContent.get(i).setPosition(6);//video channel
                        } else if (isMusic()) {
                            if (isFlash) listContent.get(i).setPosition(9);//music flash
                            else if (isPlay) listContent.get(i).setPosition(10);//music play
                        } else if (isMovie()) {
                            if (isFlash) listContent.get(i).setPosition(7);//movie flash
                            else if (isPlay) listContent.get(i).setPosition(8);//movie play
                        } else if (isNews()) {
                            if (isFlash) listContent.get(i).setPosition(11);//news flash
                            else if (isPlay) listContent.get(i).setPosition(12);//news play
                        } else if (isTiin()) {
                            if (isFlash) listContent.get(i).setPosition(13);//tiin flash
                            else if (isPlay) listContent.get(i).setPosition(14);//tiin play
                        } else if (isComic()) {
                            if (isFlash) listContent.get(i).setPosition(15);//comic flash
                            else if (isPlay) listContent.get(i).setPosition(16);//comic play
                        }
                    }
                }
            }
        } else {
            // A null list stays null here, and the lazy getters turn it into an empty list later.
            if (listContent != null) {
                listContent.clear();
            }
        }
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public ArrayList<Content> getListChannelHot() {
        if (listChannelHot == null) {
            listChannelHot = new ArrayList<>();
        }
        return listChannelHot;
    }

    public ArrayList<Content> getListFlashHot() {
        if (listFlashHot == null) listFlashHot = new ArrayList<>();
        return listFlashHot;
    }

    public ArrayList<Content> getListPlayHot() {
        if (listPlayHot == null) listPlayHot = new ArrayList<>();
        return listPlayHot;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isComic() {
        return TYPE_COMIC.equals(type);
    }

    public boolean isEmpty() {
        // True only when all three lists are null or empty; call it after checkEmpty so that
        // cleared lists count as empty.
        return Utilities.isEmpty(listFlashHot) && Utilities.isEmpty(listPlayHot) && Utilities.isEmpty(listChannelHot);
    }

    public boolean isMovie() {
        return TYPE_MOVIE.equals(type);
    }

    public boolean isMusic() {
        return TYPE_MUSIC.equals(type);
    }

    public boolean isNews() {
        return TYPE_NEWS.equals(type);
    }

    public boolean isTiin() {
        return TYPE_TIIN.equals(type);
    }

    public boolean isVideo() {
        return TYPE_VIDEO.equals(type);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "HomeContent{" +
                "type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", listFlashHot=" + listFlashHot +
                ", listPlayHot=" + listPlayHot +
                ", listChannelHot=" + listChannelHot +
                '}';
    }

    /**
     * Must run after deserialization and before the Content items are used. Each list is tagged
     * with exactly one of the flash, play or channel flags, and calling it again stamps the same
     * values.
     */
    public void checkEmpty() {
        checkEmpty(listFlashHot, true, false, false);
        checkEmpty(listPlayHot, false, true, false);
        checkEmpty(listChannelHot, false, false, true);
    }

}
