/*
 * Holds one media item (its type code, id, name, stream URLs, images, ring-back code and price,
 * counters and flags) and is filled either by Gson from JSON or through setters. Each annotated
 * field binds to the JSON key in its @SerializedName, and the unannotated fields (lyrics, totals,
 * like/share, fromSource) are matched by their own field names. Several getters return "" instead
 * of null, and isValid builds on that to require both an id and a media URL. Container items keep
 * their child items in song_list.
 */
package com.tallaren.superapp.database.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.base.utils.Utilities;

import java.io.Serializable;
import java.util.ArrayList;

public class MediaModel implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Codes stored in type (JSON "item_type"); the set skips the value 6.
     */
    public static final int TYPE_FAKE_SOMETHING = 0;
    public static final int TYPE_BAI_HAT = 1;
    public static final int TYPE_ALBUM = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_SINGER = 4;
    public static final int TYPE_USER = 5;
    public static final int TYPE_PLAYLIST = 7;
    public static final int TYPE_VIDEO_OFFLINE = 8;
    public static final int TYPE_HISTORY = 9;
    public static final int TYPE_NOTIFICATION = 10;
    public static final int SONG_TYPE_UPLOAD = 1;
    public static final int FROM_SOURCE_NONE = 0;
    public static final int FROM_SOURCE_KEENG = 1;
    /**
     * SONG_NONE is the default for both songType and monopoly; isMonopoly counts only
     * SONG_MONOPOLY (1) and SONG_MONOPOLY_SPECIFY (3).
     */
    public static final int SONG_NONE = 0;
    public static final int SONG_MONOPOLY = 1;
    public static final int SONG_MONOPOLY_SPECIFY = 3;
    @SerializedName("songType")
    private int songType = SONG_NONE;
    @SerializedName("item_type")
    private int type;
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name = "";
    @SerializedName("media_url")
    private String media_url;
    @SerializedName("media_url_mono")
    private String media_url_mono;
    @SerializedName("media_url_pre")
    private String media_url_pre;
    @SerializedName("download_url")
    private String download_url;
    /**
     * Defaults to 1. Gson calls the public no-arg constructor when one exists, so the default
     * holds when the JSON has no "is_download" key.
     */
    @SerializedName("is_download")
    private int is_downloadable = 1;
    /**
     * Both constructors create an empty list so toString can call size() on a freshly built
     * object.
     */
    @SerializedName("song_list")
    private ArrayList<MediaModel> song_list;
    @SerializedName("firstSong")
    private MediaModel firstSong;
    @SerializedName("singer")
    private String singer;
    @SerializedName("image")
    private String image = "";
    @SerializedName("image310")
    private String image310;
    @SerializedName("listen_type")
    private int listen_type;
    @SerializedName("crbt_price")
    private String crbtPrice;
    @SerializedName("ringbacktone_code")
    private String crbtCode;
    @SerializedName("url")
    private String url;
    /**
     * Stays -1 when the JSON has no "album_id" key.
     */
    @SerializedName("album_id")
    private long album_id = -1;
    @SerializedName("listen_no")
    private long listened;
    @SerializedName("doc_quyen")
    private int monopoly = SONG_NONE;
    @SerializedName("identify")
    private String identify;
    @SerializedName("autoplay_video")
    private int autoplayVideo = 0;

    private String lyricUrl;
    private String lyric;
    private long totalLike = 0;
    private long totalShare = 0;
    private long totalComment = 0;
    private boolean isLike, isShare;

    private int fromSource = FROM_SOURCE_NONE;

    public MediaModel() {
        song_list = new ArrayList<MediaModel>();
    }

    /**
     * The explicit super() only runs Object's constructor; song_list still has to be created here,
     * as in the no-arg constructor.
     */
    public MediaModel(String id) {
        super();
        this.id = id;
        song_list = new ArrayList<MediaModel>();
    }

    public int getAutoplayVideo() {
        return autoplayVideo;
    }

    public void setAutoplayVideo(int autoplayVideo) {
        this.autoplayVideo = autoplayVideo;
    }

    public String getCrbtCode() {
        return crbtCode;
    }

    public void setCrbtCode(String crbtCode) {
        this.crbtCode = crbtCode;
    }

    public String getCrbtPrice() {
        return crbtPrice;
    }

    public void setCrbtPrice(String crbtPrice) {
        this.crbtPrice = crbtPrice;
    }


    public int getFromSource() {
        return fromSource;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    public String getId() {
        return id;
    }

    /**
     * Long.parseLong throws on a null id, on a non-numeric id and on a value beyond long range;
     * each of these yields 0. For example "123" gives 123 and "abc" gives 0.
     */
    public long getIdInt() {
        try {
            return Long.parseLong(id);
        } catch (Exception ex) {
            // id is missing or not numeric
        }
        return 0;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage310() {
        return image310;
    }

    public void setImage310(String image310) {
        this.image310 = image310;
    }

    /**
     * Returns the listen count as a display string built by Utilities.formatNumber, while
     * getListened returns the raw count.
     */
    public String getListenNo() {
        return Utilities.formatNumber(listened);
    }

    public long getListened() {
        return listened;
    }

    public void setListened(long listened) {
        this.listened = listened;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public String getLyricUrl() {
        return lyricUrl;
    }

    public void setLyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    /**
     * A missing URL comes back as "", so callers and isValid can treat null and empty alike.
     */
    public String getMedia_url() {
        return media_url == null ? "" : media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    /**
     * Rewrites a null or empty name to "" in the field itself, so later reads of the raw field
     * also see "".
     */
    public String getName() {
        if (TextUtils.isEmpty(name))
            name = "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only 1 and 3 return true; 0, 2 and any other value return false.
     */
    public boolean isMonopoly() {
        return monopoly == 1 || monopoly == 3;
    }

    public void setMonopoly(int monopoly) {
        this.monopoly = monopoly;
    }

    public String getSinger() {
        return singer == null ? "" : singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    /**
     * Reads the raw fields rather than the getters. Name "A" with singer "B" gives "A - B", an
     * empty name with singer "B" gives " - B", and two empty values give "".
     */
    public String getSongAndSinger() {
        String songAndSinger = "";
        if (!TextUtils.isEmpty(this.name)) {
            songAndSinger = this.name;
        }
        if (!TextUtils.isEmpty(this.singer)) {
            songAndSinger += " - " + this.singer;
        }
        return songAndSinger;
    }

    public int getSongType() {
        return songType;
    }

    public void setSongType(int songType) {
        this.songType = songType;
    }

    public ArrayList<MediaModel> getSong_list() {
        return song_list;
    }

    public void setSong_list(ArrayList<MediaModel> song_list) {
        this.song_list = song_list;
    }

    public long getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(long totalComment) {
        this.totalComment = totalComment;
    }

    public long getTotalLike() {
        return totalLike;
    }

    public void setTotalLike(long totalLike) {
        this.totalLike = totalLike;
    }

    public long getTotalShare() {
        return totalShare;
    }

    public void setTotalShare(long totalShare) {
        this.totalShare = totalShare;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean isShare) {
        this.isShare = isShare;
    }

    /**
     * Both checks go through TextUtils.isEmpty. Because getMedia_url maps null to "", a null URL
     * and an empty URL both make the item invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(getId()) && !TextUtils.isEmpty(getMedia_url());
    }

    @Override
    public String toString() {
        // Name and type are joined with no separator, so name "Song" with type 1 prints "Song1".
        // Raw fields are used, so null values print as "null".
        return "MediaModel id=" + id + "/" + name + type + "/" + song_list.size() + "\n  " + media_url + " /down " + download_url + " -- image: " + image + " crbt_code: " + crbtCode + " crbt_price: " + crbtPrice;
    }
}
