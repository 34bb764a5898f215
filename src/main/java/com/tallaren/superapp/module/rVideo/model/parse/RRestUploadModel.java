/*
 * Result of an upload: a description, a media path and a media URL as three strings, each null
 * until set.
 */
package com.tallaren.superapp.module.rVideo.model.parse;

public class RRestUploadModel extends RAbsResultData {
    private String desc;
    private String mediaPath;
    private String mediaUrl;

    public String getDesc() {
        return desc;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }
}
