/*
 * Gson model of one view of a story file, holding the file id, the user id and the view time, all
 * as strings passed through unchanged by plain accessors.
 */
package com.tallaren.superapp.newui.model;

import com.google.gson.annotations.SerializedName;

public class MyStoryViewer {
    @SerializedName("fileId")
    private String fileId;
    @SerializedName("timeView")
    private String timeView;
    @SerializedName("userId")
    private String userId;

    public String getFileId() {
        return fileId;
    }

    public String getTimeView() {
        return timeView;
    }

    public String getUserId() {
        return userId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setTimeView(String timeView) {
        this.timeView = timeView;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
