/*
 * Describes one gallery item by its file path, and a non-empty video content URI marks it as a
 * video. The constructors fill different subsets of fields and leave the rest at 0 or null. The
 * picker state (selected, indexSelect) is set from outside and never derived here.
 */
package com.tallaren.superapp.helper.images;

import android.text.TextUtils;

/** One image or video of the device's gallery, and its selection in the picker. */
public class ImageInfo {
    private String imagePath;
    private String videoContentURI;
    private long time;
    private long fileSize;
    private int durationInSecond;
    private long duration;
    private String resolution;
    private boolean selected;
    private int indexSelect;

    public ImageInfo(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Passing a null or empty URI yields an entry that isVideo reports as an image.
     */
    public ImageInfo(String imagePath, String videoContentURI) {
        this.imagePath = imagePath;
        this.videoContentURI = videoContentURI;
    }

    public ImageInfo(String imagePath, long time) {
        this.imagePath = imagePath;
        this.time = time;
    }

    /**
     * Sets every metadata field at once; isVideo still depends only on whether videoContentURI is
     * non-empty.
     */
    public ImageInfo(String imagePath, long fileSize, int durationInSecond, String videoContentURI, long time, String resolution) {
        this.imagePath = imagePath;
        this.fileSize = fileSize;
        this.durationInSecond = durationInSecond;
        this.videoContentURI = videoContentURI;
        this.time = time;
        this.resolution = resolution;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getVideoContentURI() {
        return videoContentURI;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both count as not a video.
     */
    public boolean isVideo() {
        return !TextUtils.isEmpty(videoContentURI);
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getDurationInSecond() {
        return durationInSecond;
    }

    public void setDurationInSecond(int durationInSecond) {
        this.durationInSecond = durationInSecond;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * selected and indexSelect are independent: clearing selected leaves the old index in place
     * unless it is reset too.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getIndexSelect() {
        return indexSelect;
    }

    public void setIndexSelect(int indexSelect) {
        this.indexSelect = indexSelect;
    }

    @Override
    public String toString() {
        // Null fields print as the word null.
        return "ImageInfo{path=" + imagePath + ", uri=" + videoContentURI + ", size=" + fileSize + ", duration=" + duration
                + ", durationInSecond=" + durationInSecond + ", resolution=" + resolution + ", time=" + time + "}";
    }
}
