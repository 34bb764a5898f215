/*
 * Holds the display state for one video list item: the Video model, ready-made counter texts, a
 * collapsed description, two image loaders and a few flags. Adapters work with it through
 * BaseAdapter.Clone, and clone() hands out a new instance that calls clone on the Video but shares
 * the other references.
 */
package com.tallaren.superapp.ui.tabvideo.playVideo.videoDetail.model;

import android.text.SpannableStringBuilder;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.common.utils.image.ImageLoader;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.ui.tabvideo.BaseAdapter;

public class VideoObject implements BaseAdapter.Clone {

    /**
     * Starts null; clone() puts a fresh Video in its place, so a copy always holds a Video.
     */
    private Video video = null;
    private String textLike = "";
    private String textComment = "";
    private String textShare = "";
    private String textView = "";
    private String textSubscription = "";
    /**
     * Starts as an empty SpannableStringBuilder, so getDesCollapse never returns null unless a
     * caller sets null.
     */
    private CharSequence desCollapse = new SpannableStringBuilder();
    private ImageLoader videoLoader;
    private ImageLoader channelLoader;
    private boolean isInstall = false;
    private boolean isCollapse = true;
    /**
     * Drawable resource shown until setThumbnail is called; starts as AppResources.drawable.error.
     */
    private int thumbnail = AppResources.drawable.error;
    private boolean isUpdate = false;

    public ImageLoader getChannelLoader() {
        return channelLoader;
    }

    public CharSequence getDesCollapse() {
        return desCollapse;
    }

    public String getTextComment() {
        return textComment;
    }

    public String getTextLike() {
        return textLike;
    }

    public String getTextShare() {
        return textShare;
    }

    public String getTextSubscription() {
        return textSubscription;
    }

    public String getTextView() {
        return textView;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public Video getVideo() {
        return video;
    }

    public ImageLoader getVideoLoader() {
        return videoLoader;
    }

    public boolean isCollapse() {
        return isCollapse;
    }

    public boolean isInstall() {
        return isInstall;
    }

    public void setChannelLoader(ImageLoader channelLoader) {
        this.channelLoader = channelLoader;
    }

    public void setCollapse(boolean collapse) {
        isCollapse = collapse;
    }

    public void setDesCollapse(CharSequence desCollapse) {
        this.desCollapse = desCollapse;
    }

    public void setInstall(boolean install) {
        isInstall = install;
    }

    public void setTextComment(String textComment) {
        this.textComment = textComment;
    }

    public void setTextLike(String textLike) {
        this.textLike = textLike;
    }

    public void setTextShare(String textShare) {
        this.textShare = textShare;
    }

    public void setTextSubscription(String textSubscription) {
        this.textSubscription = textSubscription;
    }

    public void setTextView(String textView) {
        this.textView = textView;
    }

    public void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public void setVideoLoader(ImageLoader videoLoader) {
        this.videoLoader = videoLoader;
    }

    /**
     * Leaves out desCollapse and both image loaders, so two objects that differ only in those
     * print the same.
     */
    @Override
    public String toString() {
        return "VideoObject{" +
                "video=" + video +
                ", textLike='" + textLike + '\'' +
                ", textComment='" + textComment + '\'' +
                ", textShare='" + textShare + '\'' +
                ", textView='" + textView + '\'' +
                ", textSubscription='" + textSubscription + '\'' +
                ", isInstall=" + isInstall +
                ", isCollapse=" + isCollapse +
                ", thumbnail=" + thumbnail +
                ", isUpdate=" + isUpdate +
                '}';
    }

    @Override
    public VideoObject clone() {
        // Builds a new instance field by field instead of using Object.clone, so no
        // CloneNotSupportedException is involved; the try only guards the Video clone.
        try {
            VideoObject videoObject = new VideoObject();
            // When video is null, a new Video is cloned, so the copy gets a Video even though this
            // object has none.
            videoObject.video = (video != null ? video : new Video()).clone();
            videoObject.textLike = textLike;
            videoObject.textComment = textComment;
            videoObject.textShare = textShare;
            videoObject.textView = textView;
            // The description and both loaders are shared, not copied. Strings are immutable, but
            // desCollapse may be a mutable SpannableStringBuilder, so edits to it show in both
            // objects.
            videoObject.desCollapse = desCollapse;
            videoObject.textSubscription = textSubscription;
            videoObject.videoLoader = videoLoader;
            videoObject.channelLoader = channelLoader;
            videoObject.isInstall = isInstall;
            videoObject.isCollapse = isCollapse;
            videoObject.thumbnail = thumbnail;
            videoObject.isUpdate = isUpdate;
            return videoObject;
        } catch (Exception e) {
            // On any exception the caller gets this same instance back, not a copy, so later edits
            // would change the original item.
            return this;
        }
    }
}
