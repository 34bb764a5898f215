/*
 * Holds the result of a like action on a live stream: the acting user, the stream id, the running
 * like total, a status flag and an upsert time. It implements Serializable, so the whole object
 * can be written out and restored as one unit.
 */
package com.tallaren.superapp.module.livestream.model;

import java.io.Serializable;

public class ActionLike implements Serializable {
    /**
     * Both ids are strings, while the stream id and the like total are ints.
     */
    private String id, userId;
    private int livestreamId, totalLike;
    /**
     * Kept as a raw String; nothing in this class parses it into a date.
     */
    private String upsertAt;
    /**
     * Plain boolean exposed through isStatus, which returns false until setStatus is called.
     */
    private boolean status;

    public String getId() {
        return id;
    }

    public int getLivestreamId() {
        return livestreamId;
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

    public void setLivestreamId(int livestreamId) {
        this.livestreamId = livestreamId;
    }

    public void setStatus(boolean status) {
        this.status = status;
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
