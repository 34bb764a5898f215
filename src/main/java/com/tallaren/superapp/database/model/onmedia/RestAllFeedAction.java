/*
 * Response to a feed action: a result code, the like state and total likes, the users who liked, a
 * blacklist flag and an ad image and ad URL. isLike and isBlackList are held as ints, so callers
 * test them against numeric values rather than as booleans.
 */
package com.tallaren.superapp.database.model.onmedia;

import com.tallaren.superapp.database.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class RestAllFeedAction implements Serializable {
    private String adsImageUrl;
    private String adsUrl;
    private int code;
    private int isBlackList;
    private int isLike;
    private long totalLike;
    private ArrayList<UserInfo> userLikes;

    public String getAdsImageUrl() {
        return adsImageUrl;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public int getCode() {
        return code;
    }

    public int getIsBlackList() {
        return isBlackList;
    }

    public int getIsLike() {
        return isLike;
    }

    public long getTotalLike() {
        return totalLike;
    }

    public ArrayList<UserInfo> getUserLikes() {
        return userLikes;
    }
}
