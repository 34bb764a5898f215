/*
 * Serializable holder for one video's paths, duration, size and resolution text, plus thread,
 * message, friendNumber and userNumber fields that can only be set through setters; it has no
 * logic beyond reading and writing fields.
 */
package com.tallaren.superapp.helper.video;

import java.io.Serializable;

public class Video implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;
    private int videoDuration, threadType, threadId, messId;
    private long fileSize;
    private String filePath, fileOutputPath, videoResolution, friendNumber, userNumber;

    /**
     * Leaves every string null and every number 0, for callers that fill the fields through
     * setters.
     */
    public Video(){
    }

    public Video(String filePath, String fileOutputPath, int videoDuration, long fileSize, String videoResolution) {
        this.filePath = filePath;
        this.fileOutputPath = fileOutputPath;
        this.videoDuration = videoDuration;
        this.fileSize = fileSize;
        this.videoResolution = videoResolution;
    }

    /**
     * Leaves fileOutputPath null and fileSize 0. Nothing here checks the values against the file
     * on disk.
     */
    public Video(String filePath, int videoDuration, String videoResolution) {
        this.filePath = filePath;
        this.videoDuration = videoDuration;
        this.videoResolution = videoResolution;
    }

    public int getDuration() {
        return videoDuration;
    }

    public String getFileOutputPath() {
        return fileOutputPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFriendNumber() {
        return friendNumber;
    }

    public int getMessId() {
        return messId;
    }

    public String getResolution() {
        return videoResolution;
    }

    public int getThreadId() {
        return threadId;
    }

    public int getThreadType() {
        return threadType;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setFileOutputPath(String fileOutputPath) {
        this.fileOutputPath = fileOutputPath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Takes an int, so sizes set here are capped at 2,147,483,647 bytes, while the five-argument
     * constructor accepts a full long.
     */
    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setFriendNumber(String friendNumber) {
        this.friendNumber = friendNumber;
    }

    public void setMessId(int messId) {
        this.messId = messId;
    }

    public void setResolution(String videoResolution) {
        this.videoResolution = videoResolution;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public void setThreadType(int threadType) {
        this.threadType = threadType;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }
}
