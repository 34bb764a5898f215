/*
 * Plain data holder for a user's star balance: a record id, the owning user's app id and the
 * current star count.
 */
package com.tallaren.superapp.module.livestream.model;

public class Coin {
    private int id;
    private String userAppId;
    /**
     * Stored as set, with no bounds check, so a negative value is kept as given.
     */
    private int currentStar;

    public int getCurrentStar() {
        return currentStar;
    }

    public int getId() {
        return id;
    }

    public String getUserAppId() {
        return userAppId;
    }

    public void setCurrentStar(int currentStar) {
        this.currentStar = currentStar;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserAppId(String userAppId) {
        this.userAppId = userAppId;
    }
}
