/*
 * Reads feature switches and settings from Firebase Remote Config through static methods and keeps
 * no state of its own. Most switches are string values that count as on only when they are exactly
 * "1". One switch is read as a number instead, the daily banner setting is a JSON object parsed
 * with Gson, and the review version is read as a number.
 */
package com.tallaren.superapp.firebase;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.tallaren.superapp.firebase.model.ConfigOnOff;

public class FirebaseRemoteConfigHelper {
    private final static String ON_OFF_LIVESTREAM = "IS_LIVESTREAM_ENABLE";
    private final static String ON_OFF_MOVIE = "IS_MOVIE_ENABLE";
    private final static String ON_OFF_MUSIC = "IS_MUSIC_ENABLE";
    private final static String ON_OFF_STORY = "IS_STORY_ENABLE";
    private final static String ON_OFF_PELNEVEL = "IS_PELNEVEL_ENABLE";
    private final static String ON_OFF_LUCKY_WHEEL = "IS_LUCKY_WHEEL_ENABLE";
    private final static String ON_OFF_DAILY_BANNER = "ON_OFF_DAILY_BANNER";
    private final static String VERSION_APP_REVIEW = "VERSION_APP_REVIEW";

    /**
     * Returns null when the key's value is empty. Otherwise Gson maps the JSON onto ConfigOnOff,
     * and malformed JSON makes fromJson throw.
     */
    public static ConfigOnOff getConfigDaily() {
        ConfigOnOff config = null;
        String daily = FirebaseRemoteConfig.getInstance().getString(ON_OFF_DAILY_BANNER);
        if (!TextUtils.isEmpty(daily)) {
            config = new Gson().fromJson(daily, ConfigOnOff.class);
        }
        return config;
    }

    public static boolean getConfigLivestream() {
        String isEnable = FirebaseRemoteConfig.getInstance().getString(ON_OFF_LIVESTREAM);
        // Values such as "true" or " 1" count as off; only the exact string "1" enables the
        // feature.
        return !TextUtils.isEmpty(isEnable) && isEnable.equals("1");
    }

    public static boolean getConfigMovie() {
        String isEnable = FirebaseRemoteConfig.getInstance().getString(ON_OFF_MOVIE);
        return !TextUtils.isEmpty(isEnable) && isEnable.equals("1");
    }

    public static boolean getConfigMusic() {
        String isEnable = FirebaseRemoteConfig.getInstance().getString(ON_OFF_MUSIC);
        return !TextUtils.isEmpty(isEnable) && isEnable.equals("1");
    }

    public static boolean getConfigPelnevel() {
        // Unlike the other switches, this reads a long, so the stored value must parse as the
        // number 1.
        long isEnable = FirebaseRemoteConfig.getInstance().getLong(ON_OFF_PELNEVEL);
        return isEnable == 1;
    }

    public static boolean getConfigStory() {
        String isEnable = FirebaseRemoteConfig.getInstance().getString(ON_OFF_STORY);
        return !TextUtils.isEmpty(isEnable) && isEnable.equals("1");
    }

    public static boolean getConfigLuckyWheel() {
        String isEnable = FirebaseRemoteConfig.getInstance().getString(ON_OFF_LUCKY_WHEEL);
        return !TextUtils.isEmpty(isEnable) && isEnable.equals("1");
    }

    /**
     * Reads the app review version setting from remote config.
     *
     * @return the configured VERSION_APP_REVIEW value
     */
    public static int getVersionAppReview() {
        // The long is narrowed to int, so values outside the int range wrap around.
        return (int) FirebaseRemoteConfig.getInstance().getLong(VERSION_APP_REVIEW);
    }
}
