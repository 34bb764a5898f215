/*
 * Response carrying one feed post: its FeedContent, int like and share flags, and the users who
 * liked it. It has getters only, and userLikes is null when it was never set.
 */
package com.tallaren.superapp.database.model.onmedia;

import com.tallaren.superapp.database.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class RestAllFeedContent implements Serializable {
    private FeedContent feedContent;
    private int isLike;
    private int isShare;
    private ArrayList<UserInfo> userLikes;

    public FeedContent getFeedContent() {
        return feedContent;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getIsShare() {
        return isShare;
    }

    public ArrayList<UserInfo> getUserLikes() {
        return userLikes;
    }
}
