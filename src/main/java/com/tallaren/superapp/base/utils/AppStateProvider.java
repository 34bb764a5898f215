/*
 * Keeps app-wide display and news settings in one shared instance that is created on first use:
 * font size, news count, the location-favourite flag, the news sort category, the category list
 * and the audio-mute flag. Callers get the instance from getInstance and then read or overwrite
 * each value through plain getters and setters.
 */
package com.tallaren.superapp.base.utils;

import com.tallaren.superapp.base.model.CategoryModel;

import java.util.ArrayList;

public class AppStateProvider {

    private final static String TAG = "AppStateProvider";
    private static AppStateProvider mInstance = null;
    private int newsCount;
    private boolean isLocationFavourite = false;
    /**
     * Starts as an empty list, so getNewsCategoryList returns an empty list rather than null until
     * a list is set.
     */
    ArrayList<CategoryModel> datas = new ArrayList<CategoryModel>();


    /**
     * Starts empty until set; getSortCategory and getSortNewsCategory both return this field.
     */
    private String mSortNewsCategory = "";
    public static int CLICK_CLOSE = 1;

    private int fontSize = 0;

    private boolean isAudioMuted = false;

    public int getFontSize() {
        return fontSize;
    }

    public ArrayList<CategoryModel> getNewsCategoryList() {
        return this.datas;
    }

    public String getSortCategory() {

        return mSortNewsCategory;
    }

    private AppStateProvider() {

    }

    public static AppStateProvider getInstance() {
        if (mInstance == null) {
            synchronized (AppStateProvider.class) {
                // A second check inside the class lock stops a thread that waited for the lock
                // from replacing an instance another thread has just created.
                if (mInstance == null) {
                    mInstance = new AppStateProvider();
                }
            }
        }
        return mInstance;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isLocationFavourite() {
        return isLocationFavourite;
    }

    public void setLocationFavourite(boolean locationFavourite) {
        isLocationFavourite = locationFavourite;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
    }

    public String getSortNewsCategory() {
        return mSortNewsCategory;
    }

    public void setSortNewsCategory(String sortNewsCategory) {
        this.mSortNewsCategory = sortNewsCategory;
    }


    public void setNewsCategoryList(ArrayList<CategoryModel> categories) {

        // Keeps the caller's list itself, so later changes to that list show here, and a null
        // argument is stored as is.
        datas = categories;
    }


    public boolean isAudioMuted() {
        return isAudioMuted;
    }

    public void setAudioMuted(boolean audioMuted) {
        isAudioMuted = audioMuted;
    }
}
