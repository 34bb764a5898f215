/*
 * Plain record of one watched movie for one user, with ids, a name, an avatar url, a save time and
 * two watch values. It has no Gson annotations, so if Gson maps it, the keys follow the field
 * names. No method computes anything; each accessor reads or overwrites one field.
 */
package com.tallaren.superapp.newui.model;

public class MovieHistory {
    private int movieId;
    private String movieName;
    private String userId;
    private long cateId;
    private long timeSave;
    private long watchedTime;
    private String avatarUrl;
    private long watchedProgress;

    public MovieHistory() {
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getCateId() {
        return cateId;
    }

    public int getMovieId() {
        return movieId;
    }

    public String getMovieName() {
        return movieName;
    }

    public long getTimeSave() {
        return timeSave;
    }

    public String getUserId() {
        return userId;
    }

    public long getWatchedProgress() {
        return watchedProgress;
    }

    public long getWatchedTime() {
        return watchedTime;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCateId(long cateId) {
        this.cateId = cateId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }

    public void setTimeSave(long timeSave) {
        this.timeSave = timeSave;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWatchedProgress(long watchedProgress) {
        this.watchedProgress = watchedProgress;
    }

    public void setWatchedTime(long watchedTime) {
        this.watchedTime = watchedTime;
    }

    /**
     * cateId, timeSave, watchedTime and watchedProgress are four long parameters in a row, so a
     * call that mixes up their order still compiles and stores the values in the wrong fields.
     * Here watchedProgress also comes before avatarUrl, unlike the field order.
     */
    public MovieHistory(int movieId, String movieName, String userId, long cateId, long timeSave, long watchedTime, long watchedProgress, String avatarUrl) {
        this.movieId = movieId;
        this.movieName = movieName;
        this.userId = userId;
        this.cateId = cateId;
        this.timeSave = timeSave;
        this.watchedTime = watchedTime;
        this.watchedProgress = watchedProgress;
        this.avatarUrl = avatarUrl;
    }
}
