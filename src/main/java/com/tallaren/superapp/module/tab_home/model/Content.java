/*
 * Gson model of one home-screen item, shared by video, film, music, news, comic, tiin and banner
 * sections. JSON fills the serialized fields, while parentId, parentType, parentName, the three
 * hot flags and position are stamped later by HomeContent.checkEmpty. The isBox checks and the
 * checks built on them read those stamped values, so they answer false until that call has run.
 * Numeric values that arrive as strings have parse helpers that fall back to 0, and the list
 * getters create an empty list on first use, so callers never receive null from them.
 */
package com.tallaren.superapp.module.tab_home.model;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.base.model.NewsDetailModel;

import java.util.ArrayList;
import java.util.List;

public class Content {
    public Content() {}

    /**
     * id and url start as empty strings instead of null when their keys are absent from the JSON.
     */
    @SerializedName("id") private String id = "";
    @SerializedName("name") private String name;
    @SerializedName("item_type") private String itemType;
    @SerializedName("image") private String image;
    @SerializedName("url") private String url = "";
    @SerializedName("cid") private int cid;
    @SerializedName("pid") private int pid;

    @SerializedName("description") private String description;
    @SerializedName("channel_id") private long channelId;
    @SerializedName("channel_title") private String channelName;
    @SerializedName("channel_avatar") private String channelAvatar;
    @SerializedName("singer_title") private String singerName;
    @SerializedName("total_view") private long totalViews = 0;
    /**
     * The live flag arrives as an int, and isLive treats only 1 as live.
     */
    @SerializedName("isLive") private int isLive;
    @SerializedName("published_time") private long publishedTime;
    @SerializedName("duration") private String duration;
    @SerializedName("list_image") private ArrayList<String> listImage;
    @SerializedName("timeStamp") private int timeStamp;

    @SerializedName("body") private List<NewsDetailModel> body;

    @SerializedName("total_chapter") private int totalEpisodes = 0;
    @SerializedName("chapter") private String chapter;

    //movie
    @SerializedName("is_subtitle") private String isSubtitle;
    @SerializedName("is_narrative") private String isNarrative;

    /**
     * Filled in by HomeContent.checkEmpty from the owning section.
     */
    private String parentId;
    private String parentType;
    private String parentName;
    private boolean isFlashHot, isPlayHot, isChannelHot;
    private int resImage;
    /**
     * Numeric code chosen by HomeContent.checkEmpty from the section type and source list, for
     * example 10 for a music play_hot item; 0 when unset.
     */
    private int position;

    public List<NewsDetailModel> getBody() {
        // Lazily replaces a missing body with an empty list, so the result is never null and later
        // additions stay on this object.
        if (body == null) body = new ArrayList<>();
        return body;
    }

    public String getChannelAvatar() {
        return channelAvatar;
    }

    public long getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChapter() {
        return chapter;
    }

    /**
     * Null, non-numeric or out-of-range text yields 0, so 0 also covers a value that could not be
     * read.
     */
    public int getChapterInt() {
        try {
            return Integer.parseInt(chapter);
        } catch (Exception e) {
            return 0;
        }
    }

    public int getCid() {
        return cid;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public int getDurationInt() {
        // The raw duration number, with 0 on any parse failure.
        try {
            return Integer.parseInt(duration);
        } catch (Exception e) {
            return 0;
        }
    }

    public int getDurationMinutes() {
        try {
            // Integer division by 60 rounds down to whole units, for example "125" gives 2;
            // unparsable text gives 0.
            return Integer.parseInt(duration) / 60;
        } catch (Exception e) {
            return 0;
        }
    }

    public String getId() {
        return this.id;
    }

    /**
     * Same fallback as getChapterInt. An id above Integer.MAX_VALUE returns 0 here but still
     * parses in getIdLong.
     */
    public int getIdInt() {
        try {
            return Integer.parseInt(id);
        } catch (Exception ignore) {
            return 0;
        }
    }

    public long getIdLong() {
        try {
            return Long.parseLong(id);
        } catch (Exception ignore) {
            return 0L;
        }
    }

    public String getImage() {
        // Play-hot items show the first entry of list_image when one exists. Otherwise, and for
        // all other items, the image field is returned.
        if (isPlayHot && getListImage().size() > 0) {
            return getListImage().get(0);
        }
        return image;
    }

    public String getItemType() {
        return itemType;
    }

    public int getItemTypeInt() {
        // Text values such as "video" or "channel", which isVideo and isChannelVideo test for,
        // parse to 0 here.
        try {
            return Integer.parseInt(itemType);
        } catch (Exception ignore) {
            return 0;
        }
    }

    public ArrayList<String> getListImage() {
        // Created lazily so getImage can call size() without a null check.
        if (listImage == null) listImage = new ArrayList<>();
        return listImage;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getParentType() {
        return parentType;
    }

    public int getPid() {
        return pid;
    }

    public int getPosition() {
        return position;
    }

    public long getPublishedTime() {
        return publishedTime;
    }

    public int getResImage() {
        return resImage;
    }

    public String getSingerName() {
        return singerName;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public int getTotalEpisodes() {
        return totalEpisodes;
    }

    public long getTotalViews() {
        return totalViews;
    }

    public String getUrl() {
        return url;
    }

    public boolean isBoxBanner() {
        // The isBox checks compare against the section type stamped by HomeContent.checkEmpty, so
        // all of them are false before it runs.
        return HomeContent.TYPE_BANNER.equals(parentType);
    }

    public boolean isBoxComic() {
        return HomeContent.TYPE_COMIC.equals(parentType);
    }

    public boolean isBoxMovie() {
        return HomeContent.TYPE_MOVIE.equals(parentType);
    }

    public boolean isBoxMusic() {
        return HomeContent.TYPE_MUSIC.equals(parentType);
    }

    public boolean isBoxNews() {
        return HomeContent.TYPE_NEWS.equals(parentType);
    }

    public boolean isBoxTiin() {
        return HomeContent.TYPE_TIIN.equals(parentType);
    }

    public boolean isBoxVideo() {
        return HomeContent.TYPE_VIDEO.equals(parentType);
    }

    public boolean isChannelHot() {
        return isChannelHot;
    }

    public boolean isChannelVideo() {
        // A video-section item whose item_type is "channel"; isVideo below is the same check with
        // "video".
        return isBoxVideo() && "channel".equals(itemType);
    }

    public boolean isFlashHot() {
        return isFlashHot;
    }

    public boolean isLive() {
        return isLive == 1;
    }

    public boolean isMovie() {
        // Same as isBoxMovie: film items are recognised by their section only, not by item_type.
        return isBoxMovie();
    }

    public boolean isMusicPlaylist() {
        // Music items from a section's play_hot list count as playlists.
        return isBoxMusic() && isPlayHot;
    }

    public boolean isNarrativeFilm() {
        // Only the exact string "1" marks a narrative film.
        return "1".equals(isNarrative);
    }

    public boolean isPlayHot() {
        return isPlayHot;
    }

    public boolean isSlideBanner() {
        // isSlideBanner likewise depends only on the section type.
        return isBoxBanner();
    }

    public boolean isSubtitleFilm() {
        return false;
    }

    public boolean isVideo() {
        return isBoxVideo() && "video".equals(itemType);
    }

    public void setBody(List<NewsDetailModel> body) {
        this.body = body;
    }

    public void setChannelHot(boolean channelHot) {
        isChannelHot = channelHot;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFlashHot(boolean flashHot) {
        isFlashHot = flashHot;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPlayHot(boolean playHot) {
        isPlayHot = playHot;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setResImage(int resImage) {
        this.resImage = resImage;
    }

    public void setSubtitle(String subtitle) {
        isSubtitle = subtitle;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "Content{" +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", itemType='" + itemType + '\'' +
                ", image='" + image + '\'' +
                ", url='" + url + '\'' +
                ", description='" + description + '\'' +
                ", listImage=" + listImage +
                ", parentType='" + parentType + '\'' +
                ", parentName='" + parentName + '\'' +
                ", isFlashHot=" + isFlashHot +
                ", isPlayHot=" + isPlayHot +
                ", isChannelHot=" + isChannelHot +
                ", resImage=" + resImage +
                '}';
    }

}
