/*
 * Holds one media item or a group of items (song_list and list_item nest more AllModel objects),
 * filled by Gson from the JSON keys named in @SerializedName and Serializable for Java
 * serialization. Most getters are plain, but several derive values: the image getters fall back
 * through a chain of image fields, the list getters create and store an empty list on first read,
 * and several string getters store "" in place of null. getMediaLink, getLosslessUrl and
 * getURLMedia build playback addresses from mediaUrl and local_url, and like/unlike change the
 * like flag and count together.
 */
package com.tallaren.superapp.base.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.tallaren.superapp.base.utils.Utilities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AllModel implements Serializable {
    /**
     * Pinned so that objects written with Java serialization can still be read back after
     * compatible edits to the fields.
     */
    private static final long serialVersionUID = 3013948182694996063L;
    @SerializedName("id")
    public long id;
    @SerializedName("price")
    public int price;
    @SerializedName("name")
    public String name = "";
    @SerializedName("singer")
    public String singer = "";
    @SerializedName("image")
    public String image = "";
    @SerializedName("image310")
    public String image310 = "";
    @SerializedName("item_type")
    public int type;
    // trang thai like
    @SerializedName("is_like")
    public int is_like = 0;
    /**
     * Defaults to 1, so an item whose JSON omits is_download keeps this value when built through
     * the no-argument constructor.
     */
    @SerializedName("is_download")
    public int is_downloadable = 1;
    @SerializedName("url")
    public String url;
    @SerializedName("lyric")
    public String lyric = "";
    @SerializedName("media_url")
    private String mediaUrl;
    @SerializedName("download_url")
    public String downloadUrl;
    /**
     * -1 marks that no album id has been set, and getAlbumId returns it unchanged.
     */
    @SerializedName("album_id")
    public long album_id = -1;
    @SerializedName("identify")
    public String identify = null;
    @SerializedName("image_path_cover")
    public String imageCover = "";
    @SerializedName("local_url")
    public String local_url;
    @SerializedName("listen_no")
    private long listened = 0;
    @SerializedName("is_lossless")
    private int is_lossless = 0;
    @SerializedName("song_list")
    private List<AllModel> songList;
    @SerializedName("doc_quyen")
    private int docQuyen = 0;
    private boolean isDownloadLossless = false;
    @SerializedName("total_share")
    private long total_share = 0;
    @SerializedName("total_like")
    private long total_like = 0;
    private int duration;
    @SerializedName("info_extra")
    private MediaInfoExtra infoExtra;

    @SerializedName("number_comment")
    private long totalComment = 0;
    @SerializedName("singer_id")
    private long singer_id = 0;

    @SerializedName("list_item")
    private List<AllModel> mediasList;

    @SerializedName("user")
    public UserInfo userInfo;
    /**
     * Kept as a string; getTimeDownload turns null or empty back into "0".
     */
    private String timeDownload = "0";
    @SerializedName("image_path")
    private String imagePath = "";
    private String actionType = "";
    @SerializedName("list_image")
    private List<String> listImage;
    private long localId = 0;
    @SerializedName("download_url_lossless")
    private String downloadUrlLossless = "";
    @SerializedName("lyric_path")
    private String lyricUrl = "";
    @SerializedName("list_user")
    private List<UserInfo> listUser;
    @SerializedName("record_name")
    private String recordName = "";
    @SerializedName("linkYoutube")
    private String linkYoutube = "";
    private boolean isPlayLossless = false;
    private boolean isFavorite = false;
    @SerializedName("list_resolution")
    private List<StreamingModel> resolutionList;

    /**
     * Starts at 1 and is only read and written through getAction and setAction in this class.
     */
    private int action = 1;
    private int seek;
    private String normalMediaUrl = "";
    private String albumName = "";

    private int percentListen;
    private int source;
    private String idYoutube = "";// use for youtube video
    private long timeStartPlay;
    @SerializedName("is_album_video")
    private int isVideoList = 0;

    @SerializedName("total_media")
    private int totalMedia;

    public int stateDownloading;


    /**
     * Builds a titled group of items. The given list is copied into a new songList, so later
     * changes to the caller's list do not reach this object, and a null mediaList makes addAll
     * throw NullPointerException.
     */
    public AllModel(String title, List<AllModel> mediaList, int type) {
        this.name = title;
        songList = new ArrayList<>();
        this.songList.addAll(mediaList);
        this.type = type;
    }

    /**
     * Fills the core fields directly. Unlike the first constructor it keeps the caller's songList
     * reference, so both share one list, and urlLong goes to url while urlShort goes to
     * downloadUrl.
     */
    public AllModel(int type, long id, String name, String singer, String image, String mediaUrl, String urlLong, String urlShort, int source, ArrayList<AllModel> songList) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.singer = singer;
        this.image = image;
        this.mediaUrl = mediaUrl;
        this.url = urlLong;
        this.downloadUrl = urlShort;
        this.listened = source;
        this.songList = songList;
    }

    /**
     * Starts songList empty rather than null; Gson also uses this constructor, so the field
     * defaults above apply to parsed items.
     */
    public AllModel() {
        this.songList = new ArrayList<>();
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    /**
     * Clamps a negative count to zero before adding one, e.g. -3 becomes 1; is_like is not checked
     * first, so two calls in a row add two.
     */
    public void like() {
        if (total_like < 0)
            total_like = 0;
        total_like += 1;
        is_like = 1;
    }

    /**
     * Lowers the count only while it is above zero, so it never goes negative, and always clears
     * the flag.
     */
    public void unlike() {
        if (total_like > 0)
            total_like -= 1;
        is_like = 0;
    }

    /**
     * Returns "" for zero or negative counts so no number is shown; otherwise formatting is left
     * to Utilities.formatNumber.
     */
    public String getCommentNo() {
        if (totalComment <= 0) {
            return "";
        }
        return Utilities.formatNumber(totalComment);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Replaces a null name with "" and stores it, so later direct reads of the field see "" too.
     */
    public String getName() {
        if (name == null)
            name = "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLiked() {
        return is_like == 1;
    }

    public boolean isLossless() {
        return is_lossless == 1;
    }

    public String getSinger() {
        if (singer == null)
            singer = "";
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    /**
     * Joins the two as "name - singer" only when both are non-empty, e.g. name "Song" with singer
     * "" gives "Song". Otherwise the name is returned as is, even when it is null or empty.
     */
    public String getTitleCoverSinger() {
        return (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(singer))
                ? name + " - " + singer : name;
    }

    /**
     * Falls back in the order image, image310, imagePath, then the first entry of listImage, and
     * returns "" when all are empty; getImage310 uses the same chain with the first two swapped.
     */
    public String getImage() {
        if (!TextUtils.isEmpty(image)) {
            return image;
        } else if (!TextUtils.isEmpty(image310)) {
            return image310;
        } else if (!TextUtils.isEmpty(imagePath)) {
            return imagePath;
        } else if ((listImage != null && !listImage.isEmpty())) {
            return listImage.get(0);
        }
        return "";
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage310() {
        if (!TextUtils.isEmpty(image310)) {
            return image310;
        } else if (!TextUtils.isEmpty(image)) {
            return image;
        } else if (!TextUtils.isEmpty(imagePath)) {
            return imagePath;
        } else if (listImage != null && !listImage.isEmpty()) {
            return listImage.get(0);
        }
        return "";
    }

    public void setImage310(String image310) {
        this.image310 = image310;
    }

    /**
     * Stores "" in place of null so callers can call string methods on the result; getMediaLink
     * and the other URL helpers read the field directly and can still see null.
     */
    public String getMediaUrl() {
        if (mediaUrl == null) {
            mediaUrl = "";
        }
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    /**
     * Appends fixed query parameters to mediaUrl and forces rt to CP. With no "?", "h/a.mp3"
     * becomes "h/a.mp3?rt=CP&v=187"; with a "?" and no rt, "h/a?x=1" becomes
     * "h/a?x=1&v=187&rt=CP". An existing "&rt=WP" or "&rt=P" is rewritten to "&rt=CP", other rt
     * values stay, and a null or empty mediaUrl is returned unchanged.
     */
    public String getMediaLink() {
        String mediaLink = mediaUrl;
        if (!TextUtils.isEmpty(mediaLink)) {
            if (mediaLink.contains("?")) {
                mediaLink += "&v=187";
                if (!mediaLink.contains("&rt=")) {
                    mediaLink += "&rt=CP";
                } else {
                    if (mediaLink.contains("&rt=WP")) {
                        mediaLink = mediaLink.replace("&rt=WP", "&rt=CP");
                    } else if (mediaLink.contains("&rt=P")) {
                        mediaLink = mediaLink.replace("&rt=P", "&rt=CP");
                    }
                }

            } else {
                mediaLink += "?rt=CP";
                mediaLink += "&v=187";
            }
        }

        return mediaLink;
    }

    /**
     * Creates and stores an empty list on first read, so the result is never null and items added
     * to it stay on this object; getSongList, getMediaList, getListUser and getResolutionList
     * follow the same pattern.
     */
    public List<String> getListImage() {
        if (listImage == null) {
            listImage = new ArrayList<>();
        }
        return listImage;
    }

    public void setListImage(List<String> listImage) {
        this.listImage = listImage;
    }

    /**
     * Joins the non-empty image entries with "|" and drops the trailing separator, e.g. ["a", "",
     * "b"] gives "a|b"; returns "" when the list is null, empty or holds only empty entries.
     */
    public String getListImageStr() {
        if (listImage != null && !listImage.isEmpty()) {
            StringBuilder listImageStr = new StringBuilder("");
            for (int i = 0; i < listImage.size(); i++) {
                String imgTemp = listImage.get(i);
                if (!TextUtils.isEmpty(imgTemp))
                    listImageStr.append(imgTemp).append("|");
            }
            String tempStr = listImageStr.toString();
            if (tempStr.length() > 0)
                return tempStr.substring(0, tempStr.length() - 1);
        }

        return "";
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    /**
     * This and getNameUser return 0 and "" when no user is attached, instead of failing.
     */
    public long getUserId() {
        return userInfo != null ? userInfo.getId() : 0;
    }

    public String getNameUser() {
        return userInfo != null ? userInfo.getNameUser() : "";
    }

    /**
     * True when at least one streaming resolution is listed; relies on getResolutionList never
     * returning null.
     */
    public boolean isAdaptiveStreaming() {
        return !getResolutionList().isEmpty();
    }

    public List<AllModel> getSongList() {
        if (songList == null) {
            songList = new ArrayList<>();
        }
        return songList;
    }

    public void setSongList(List<AllModel> songList) {
        this.songList = songList;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public long getAlbumId() {
        return album_id;
    }

    public void setAlbumId(long album_id) {
        this.album_id = album_id;
    }

    /**
     * Formats the raw listen count through Utilities.formatNumber; unlike getLikeNo and
     * getCommentNo it does not blank out zero.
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

    public int getDocQuyen() {
        return docQuyen;
    }

    public void setDocQuyen(int docQuyen) {
        this.docQuyen = docQuyen;
    }

    /**
     * True only for docQuyen values 1 and 3; any other value, including the default 0, gives
     * false.
     */
    public boolean isDocQuyen() {
        return this.docQuyen == 1 || this.docQuyen == 3;
    }

    public boolean isDownloadLossless() {
        return isDownloadLossless;
    }

    public void setDownloadLossless(boolean downloadLossless) {
        isDownloadLossless = downloadLossless;
    }

    public String getLocalUrl() {
        return local_url;
    }

    public void setLocalUrl(String local_url) {
        this.local_url = local_url;
    }

    public long getTotal_share() {
        return total_share;
    }

    public void setTotal_share(long total_share) {
        this.total_share = total_share;
    }

    public long getTotal_like() {
        return total_like;
    }

    public void setTotal_like(long total_like) {
        this.total_like = total_like;
    }

    /**
     * Same rule as getCommentNo: zero or negative likes give "" instead of a number.
     */
    public String getLikeNo() {
        if (total_like <= 0) {
            return "";
        }
        return Utilities.formatNumber(total_like);
    }

    /**
     * Decided only by the ".m3u8" ending of mediaUrl, e.g. "h/live.m3u8" is true but
     * "h/live.m3u8?t=1" is false.
     */
    public boolean isLiveVideo() {
        return !TextUtils.isEmpty(mediaUrl) && mediaUrl.endsWith(".m3u8");
    }

    /**
     * Rewrites "&rt=WP" to "&rt=4G", e.g. "h/a?x=1&rt=WP" becomes "h/a?x=1&rt=4G". Any other URL
     * is returned as stored, without the parameters getMediaLink adds, and null or empty gives "".
     */
    public String getLosslessUrl() {
        if (TextUtils.isEmpty(mediaUrl)) {
            return "";
        } else {
            return mediaUrl.contains("&rt=WP") ? mediaUrl.replace("&rt=WP", "&rt=4G") : mediaUrl;
        }
    }

    @Override
    public String toString() {
        return "{" +
                ", id=" + id +
                ", name=" + name +
                ", localId=" + localId +
                ", identify='" + identify + '\'' +
                ", image310='" + image310 + '\'' +
                ", image='" + image + '\'' +
                ", item_type=" + type +
                ", total_like=" + total_like +
                ", total_share=" + total_share +
                ", url='" + url + '\'' +
                '}';
    }

    public List<AllModel> getMediaList() {
        if (mediasList == null)
            mediasList = new ArrayList<>();
        return mediasList;
    }

    public void setMediaList(List<AllModel> mediasList) {
        this.mediasList = mediasList;
    }

    public int getIsLossless() {
        return is_lossless;
    }

    public void setIsLike(int is_like) {
        this.is_like = is_like;
    }

    public void setIsLossless(int is_lossless) {
        this.is_lossless = is_lossless;
    }

    /**
     * Turns this object into a playlist entry by copying id, name, user and url and setting type
     * to 20; a null playlist leaves the object untouched.
     */
    public void setPlaylist(PlayListModel playlist) {
        if (playlist == null) return;
        this.id = playlist.id;
        this.type = 20;
        this.name = playlist.name;
        this.userInfo = playlist.getUser();
        this.url = playlist.url;
    }

    /**
     * Same idea for a PlayingList, but only the user id is copied. It goes into the existing
     * UserInfo when there is one, so its other fields are kept, or else into a new one; url is not
     * changed.
     */
    public void setPlaylist(PlayingList playlist) {
        if (playlist == null) return;
        this.id = playlist.getId();
        this.type = 20;
        this.name = playlist.getName();
        if (userInfo == null) userInfo = new UserInfo();
        userInfo.id = playlist.getUserId();
    }

    /**
     * Restores "0" when the value is null or empty, storing it back in the field.
     */
    public String getTimeDownload() {
        if (TextUtils.isEmpty(timeDownload)) {
            timeDownload = "0";
        }
        return timeDownload;
    }

    public void setTimeDownload(String timeDownload) {
        this.timeDownload = timeDownload;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public long getSinger_id() {
        return singer_id;
    }

    public void setSinger_id(long singer_id) {
        this.singer_id = singer_id;
    }

    public long getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(long totalComment) {
        this.totalComment = totalComment;
    }

    public String getIdentify() {
        // identify có thể bị NULL
        if (identify == null) {
            identify = "";
        }
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Uses imageCover when set and otherwise the getImage310 chain, so it returns "" only when
     * every image field is empty.
     */
    public String getImageCover() {
        if (!TextUtils.isEmpty(imageCover)) {
            return imageCover;
        }
        return getImage310();
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public String getLyricUrl() {
        return lyricUrl;
    }

    public void setLyricUrl(String lyricUrl) {
        this.lyricUrl = lyricUrl;
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public String getDownloadUrlLossless() {
        return downloadUrlLossless;
    }

    public List<UserInfo> getListUser() {
        if (listUser == null)
            listUser = new ArrayList<>();
        return listUser;
    }

    /**
     * Falls back to the stored mediaUrl, which may be null since the field is read directly.
     */
    public String getNormalMediaUrl() {
        if (TextUtils.isEmpty(normalMediaUrl))
            return mediaUrl;
        return normalMediaUrl;
    }

    public void setNormalMediaUrl(String normalMediaUrl) {
        this.normalMediaUrl = normalMediaUrl;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getLinkYoutube() {
        return linkYoutube;
    }

    public boolean isYoutube() {
        return type == 911;
    }

    public boolean isPlayLossless() {
        return isPlayLossless;
    }

    public void setPlayLossless(boolean playLossless) {
        isPlayLossless = playLossless;
    }

    /**
     * Prefers a non-empty local_url over mediaUrl; mediaUrl is returned as stored, without the
     * parameters getMediaLink adds.
     */
    public String getURLMedia() {
        return !TextUtils.isEmpty(local_url) ? local_url : mediaUrl;
    }

    public List<StreamingModel> getResolutionList() {
        if (resolutionList == null) {
            resolutionList = new ArrayList<>();
        }
        return resolutionList;
    }

    public void setResolutionList(List<StreamingModel> resolutionList) {
        this.resolutionList = resolutionList;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public int getSeek() {
        return seek;
    }

    public void setSeek(int seek) {
        this.seek = seek;
    }

    public MediaInfoExtra getInfoExtra() {
        return infoExtra;
    }

    public void setInfoExtra(MediaInfoExtra infoExtra) {
        this.infoExtra = infoExtra;
    }

    public int getPercentListen() {
        return percentListen;
    }

    public void setPercentListen(int percentListen) {
        this.percentListen = percentListen;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Derives the id from linkYoutube through Utilities.getIdYoutube on first use and keeps it;
     * while the result stays empty, the derivation runs again on each call.
     */
    public String getIdYoutube() {
        if (TextUtils.isEmpty(idYoutube)) {
            idYoutube = Utilities.getIdYoutube(linkYoutube);
        }
        return idYoutube;
    }

    public long getTimeStartPlay() {
        return timeStartPlay;
    }

    public void setTimeStartPlay(long timeStartPlay) {
        this.timeStartPlay = timeStartPlay;
    }

    /**
     * True when the is_album_video flag is 1 or when type is 101; either condition alone is
     * enough.
     */
    public boolean isVideoList() {
        return isVideoList == 1 || type == 101;
    }

    public int getTotalMedia() {
        return totalMedia;
    }

    public void setTotalMedia(int totalMedia) {
        this.totalMedia = totalMedia;
    }
}
