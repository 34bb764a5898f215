/*
 * Serializable, cloneable content of one feed item: ids, names, type strings, media and image
 * URLs, deeplinks and labels, counters, a channel, a posting user, users who acted on it and an
 * optional image list. addImageContent builds the image list on demand, clone makes a shallow
 * copy, and convert2Movie projects id, name, image and url onto a Movie. FeedModelOnMedia.create
 * fills the item id, name, type, image, media and url fields through the setters here. The nested
 * ImageContent describes one image and resolves a thumbnail URL by falling back to the full image
 * URL.
 */
package com.tallaren.superapp.database.model.onmedia;

import android.app.Activity;
import android.text.TextUtils;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.model.tabMovie.Movie;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedContent implements Serializable, Cloneable {
    private String backgroundUrl;
    private String category;
    private ChannelOnMedia channel;
    private String contentAction;
    /**
     * Set by reference through setContentListTag and shared with any clone.
     */
    private ArrayList<TagLordeNix> contentListTag;
    private String contentStatus;
    private String contentUrl;
    /**
     * Counters are long; their setters accept any value, including negatives, without checks.
     */
    private long countComment;
    private long countLike;
    private long countShare;
    private long countView;
    private String descDeeplink;
    private String description;
    private String idCmtLocal;
    /**
     * This one value becomes both the image path and the poster path in convert2Movie.
     */
    private String imageUrl;
    /**
     * An int flag, not a boolean; no values are enforced here.
     */
    private int isFastNews;
    private String itemId;
    private String itemName;
    private String itemSubType;
    private String itemType;
    private String leftDeeplink;
    private String leftLabel;
    private String link;
    /**
     * Null until the first addImageContent call, so getListImage can return null.
     */
    private ArrayList<ImageContent> listImage;
    /**
     * No setter exists in this class, so this list is null unless written elsewhere.
     */
    private ArrayList<UserInfo> listUserAction;
    /**
     * Read-only here; there is no setter for mediaMode.
     */
    private MediaModel mediaMode;
    private String mediaUrl;
    private String openLink;
    private String packageAndroid;
    private String posterUrl;
    private String rightDeeplink;
    private String rightLabel;
    private String singer;
    private String site;
    private long stamp;
    private String subDescDeeplink;
    private int totalAction;
    private String url;
    private UserInfo userInfo;

    /**
     * Creates the list on first use and appends without checking for a repeated idImage. For
     * example, two calls with the same id on a fresh item leave a list of size 2.
     */
    public void addImageContent(String idImage, String imgUrl, String thumbImage, float ratioImage) {
        if (listImage == null) listImage = new ArrayList<>();
        listImage.add(new ImageContent(idImage, imgUrl, thumbImage, ratioImage));
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getCategory() {
        return category;
    }

    public ChannelOnMedia getChannel() {
        return channel;
    }

    @Override
    public FeedContent clone() {
        try {
            // Object.clone copies field values, so the copy shares listImage, contentListTag,
            // listUserAction, channel, mediaMode and userInfo with the original. Once the list
            // exists, an image added through either object shows in both.
            return (FeedContent) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not expected to run because the class implements Cloneable; wrapping keeps clone
            // free of a throws clause.
            throw new AssertionError(e);
        }
    }

    public void setContentAction(String contentAction) {
        this.contentAction = contentAction;
    }

    public ArrayList<TagLordeNix> getContentListTag() {
        return contentListTag;
    }

    public void setContentListTag(ArrayList<TagLordeNix> contentListTag) {
        this.contentListTag = contentListTag;
    }

    public String getContentStatus() {
        return contentStatus;
    }

    public void setContentStatus(String contentStatus) {
        this.contentStatus = contentStatus;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    /**
     * content must be non-null. With imageUrl a.jpg, the Movie gets a.jpg as both image path and
     * poster path; posterUrl and mediaUrl of the feed are not read.
     */
    public static Movie convert2Movie(FeedContent content) {
        Movie movie = new Movie();
        movie.setId(content.getItemId());
        movie.setName(content.getItemName());
        movie.setImagePath(content.getImageUrl());
        movie.setPosterPath(content.getImageUrl());
        movie.setLinkWap(content.getUrl());
        return movie;
    }

    public long getCountComment() {
        return countComment;
    }

    public void setCountComment(long countComment) {
        this.countComment = countComment;
    }

    public long getCountLike() {
        return countLike;
    }

    public void setCountLike(long countLike) {
        this.countLike = countLike;
    }

    public long getCountShare() {
        return countShare;
    }

    public void setCountShare(long countShare) {
        this.countShare = countShare;
    }

    public long getCountView() {
        return countView;
    }

    public void setCountView(long countView) {
        this.countView = countView;
    }

    public String getDescDeeplink() {
        return descDeeplink;
    }

    public String getDescription() {
        return description;
    }

    public void setIdCmtLocal(String idCmtLocal) {
        this.idCmtLocal = idCmtLocal;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIsFastNews() {
        return isFastNews;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemSubType() {
        return itemSubType;
    }

    public void setItemSubType(String itemSubType) {
        this.itemSubType = itemSubType;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getLeftDeeplink() {
        return leftDeeplink;
    }

    public void setLeftDeeplink(String leftDeeplink) {
        this.leftDeeplink = leftDeeplink;
    }

    public String getLeftLabel() {
        return leftLabel;
    }

    public String getLink() {
        return link;
    }

    public ArrayList<ImageContent> getListImage() {
        return listImage;
    }

    public ArrayList<UserInfo> getListUserAction() {
        return listUserAction;
    }

    public MediaModel getMediaMode() {
        return mediaMode;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getOpenLink() {
        return openLink;
    }

    public String getPackageAndroid() {
        return packageAndroid;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getRightDeeplink() {
        return rightDeeplink;
    }

    public String getRightLabel() {
        return rightLabel;
    }

    public String getSinger() {
        return singer;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public long getStamp() {
        return stamp;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }

    public String getSubDescDeeplink() {
        return subDescDeeplink;
    }

    public int getTotalAction() {
        return totalAction;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * One image in a feed item: id, full and thumbnail URLs, aspect ratio, an optional local file
     * path and target width and height. The four-argument constructor leaves filePath null and
     * both targets 0 until their setters run.
     */
    public static class ImageContent implements Serializable {
        private String filePath;
        private int heightTarget;
        private String idImage;
        private String imgUrl;
        private float ratioImage;
        private int widthTarget;
        private String thumbImage;

        public ImageContent(String idImage, String imgUrl, String thumbImage, float ratioImage) {
            this.idImage = idImage;
            this.imgUrl = imgUrl;
            this.thumbImage = thumbImage;
            this.ratioImage = ratioImage;
        }

        public ImageContent() {
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public int getHeightTarget() {
            return heightTarget;
        }

        public void setHeightTarget(int heightTarget) {
            this.heightTarget = heightTarget;
        }

        public String getIdImage() {
            return idImage;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * Returned as given; zero or negative ratios are not rejected anywhere in this class.
         */
        public float getRatioImage() {
            return ratioImage;
        }

        /**
         * Falls back to imgUrl when thumbImage is null or empty: with thumbImage "" and imgUrl
         * x.jpg it returns x.jpg, and if both are null it returns null.
         */
        public String getThumbImage(Activity activity) {
            return TextUtils.isEmpty(thumbImage) ? imgUrl : thumbImage;
        }

        /**
         * Same fallback rule as getThumbImage, so both return the same URL for a given image.
         */
        public String getThumbUrl(ApplicationController app) {
            return TextUtils.isEmpty(thumbImage) ? imgUrl : thumbImage;
        }

        /**
         * Returns the same value as the no-argument getImgUrl.
         */
        public String getImgUrl(ApplicationController app) {
            return imgUrl;
        }

        /**
         * Also returns imgUrl unchanged, matching both getImgUrl methods.
         */
        public String getImageUrl(ApplicationController app) {
            return imgUrl;
        }

        public int getWidthTarget() {
            return widthTarget;
        }

        public void setWidthTarget(int widthTarget) {
            this.widthTarget = widthTarget;
        }
    }
}
