/*
 * Holds the result of following a streamer: user id, streamer id, a like total, a status flag and
 * an upsert time string. It has the same shape as ActionLike but is keyed by streamer instead of
 * live stream, and unlike ActionLike it does not implement Serializable.
 */
package com.tallaren.superapp.module.livestream.model;

public class FollowSuccess {
    private String id, userId;
    /**
     * This class only stores totalLike; it does no counting of its own.
     */
    private int streamerId, totalLike;
    private String upsertAt;
    private boolean status;

    public String getId() {
        return id;
    }

    public int getStreamerId() {
        return streamerId;
    }

    public int getTotalLike() {
        return totalLike;
    }

    public String getUpsertAt() {
        return upsertAt;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStreamerId(int streamerId) {
        this.streamerId = streamerId;
    }

    public void setTotalLike(int totalLike) {
        this.totalLike = totalLike;
    }

    public void setUpsertAt(String upsertAt) {
        this.upsertAt = upsertAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
