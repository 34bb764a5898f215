/*
 * Serializable feed entry wrapping one FeedContent with the acting user, an action type, like and
 * share flags, tags, suggested friends and two timestamps. Static converters turn songs, movies,
 * news and videos into entries through create. create fills the content's id, name, fixed type
 * string, image, media URL and link. Entries sort newest first by timeStamp and compare equal by
 * base64RowId.
 */
package com.tallaren.superapp.database.model.onmedia;

import com.tallaren.superapp.base.model.AllModel;
import com.tallaren.superapp.base.model.NewsModel;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.model.tabMovie.Movie;
import com.tallaren.superapp.model.tab_video.Video;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedModelOnMedia implements Serializable, Comparable<FeedModelOnMedia> {
    /**
     * One of the ActionLogApp constants, or null when never set.
     */
    private ActionLogApp actionType;
    private String base64RowId;
    private FeedContent feedContent;
    private int isLike;
    private int isShare;
    private ArrayList<UserInfo> listSuggestFriend;
    private ArrayList<TagLordeNix> listTag;
    private long timeServer;
    private long timeStamp;
    private UserInfo userInfo;
    private String userStatus;

    public ActionLogApp getActionType() {
        return actionType;
    }

    public void setActionType(ActionLogApp actionType) {
        this.actionType = actionType;
    }

    public String getBase64RowId() {
        return base64RowId;
    }

    public void setBase64RowId(String base64RowId) {
        this.base64RowId = base64RowId;
    }

    public static FeedModelOnMedia convertMediaToFeedModelOnMedia(AllModel model) {
        // The id goes through String.valueOf, so whatever getId returns becomes its text form;
        // both song converters use the type string song.
        return create(String.valueOf(model.getId()), model.getName(), "song", model.getImage(), model.getMediaUrl(), model.getUrl());
    }

    public static FeedModelOnMedia convertMediaToFeedModelOnMedia(MediaModel song) {
        return create(song.getId(), song.getName(), "song", song.getImage(), song.getMedia_url(), song.getUrl());
    }

    public static FeedModelOnMedia convertMovieToFeedModelOnMedia(Movie movie) {
        // Films and news pass no media URL, so mediaUrl stays null for them.
        return create(movie.getId(), movie.getName(), "film", movie.getImagePath(), null, movie.getLinkWap());
    }

    public static FeedModelOnMedia convertNewsToFeedModelOnMedia(NewsModel news) {
        FeedModelOnMedia feed = create(String.valueOf(news.getID()), news.getTitle(), "news", news.getImage(), null, news.getUrl());
        // getFeedContent is non-null here because create always attaches a new FeedContent; the
        // news source name becomes the site.
        feed.getFeedContent().setSite(news.getSourceName());
        return feed;
    }

    public static FeedModelOnMedia convertVideoToFeedModelOnMedia(Video video) {
        FeedModelOnMedia feed = create(video.getId(), video.getTitle(), "video", video.getImagePath(), video.getOriginalPath(), video.getLink());
        // Only video entries get a view count; other converters leave countView at 0.
        feed.getFeedContent().setCountView(video.getTotalView());
        return feed;
    }

    /**
     * Only the content is filled: the entry's timeStamp stays 0 and base64RowId null, so it sorts
     * after any positive timestamp and equals only itself.
     */
    private static FeedModelOnMedia create(String id, String name, String type, String image, String mediaUrl, String url) {
        FeedContent content = new FeedContent();
        content.setItemId(id);
        content.setItemName(name);
        content.setItemType(type);
        content.setImageUrl(image);
        content.setMediaUrl(mediaUrl);
        content.setUrl(url);
        FeedModelOnMedia feed = new FeedModelOnMedia();
        feed.setFeedContent(content);
        return feed;
    }

    public FeedContent getFeedContent() {
        return feedContent;
    }

    public void setFeedContent(FeedContent feedContent) {
        this.feedContent = feedContent;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public ArrayList<UserInfo> getListSuggestFriend() {
        return listSuggestFriend;
    }

    public void setListSuggestFriend(ArrayList<UserInfo> listSuggestFriend) {
        this.listSuggestFriend = listSuggestFriend;
    }

    public ArrayList<TagLordeNix> getListTag() {
        return listTag;
    }

    public void setListTag(ArrayList<TagLordeNix> listTag) {
        this.listTag = listTag;
    }

    public void setTimeServer(long timeServer) {
        this.timeServer = timeServer;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Two origin constants; nothing in this class stores or reads them.
     */
    public enum ActionFrom {
        onmedia, ringmevideo
    }

    public enum ActionLogApp {
        COMMENT, DELETE, EDIT, FOLLOW, LIKE, POST, SHARE, UNLIKE
    }

    /**
     * Newest first: a larger timeStamp sorts earlier.
     */
    @Override
    public int compareTo(FeedModelOnMedia other) {
        // Long.compare avoids subtraction overflow. With this at 100 and other at 200,
        // Long.compare(200, 100) is 1, so this entry sorts after the newer one. Equal timestamps
        // give 0 even when row ids differ.
        return Long.compare(other.timeStamp, timeStamp);
    }

    /**
     * A feed item is identified by its row id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedModelOnMedia)) return false;
        // A null row id makes the item equal only to itself, so two entries without row ids are
        // never treated as duplicates.
        return base64RowId != null && base64RowId.equals(((FeedModelOnMedia) o).base64RowId);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal row ids hash alike, and a null id hashes to 0.
        return base64RowId == null ? 0 : base64RowId.hashCode();
    }
}
