package com.tallaren.superapp.helper;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class Constants {

    /** Tag colours of the movie detail: {background, border, text}. */
    public static final int[] COLOR_EPISODE = {Color.parseColor("#1A6FB7"), Color.parseColor("#1A6FB7"), Color.WHITE};
    public static final int[] COLOR_SUBTITLE = {Color.parseColor("#F39C12"), Color.parseColor("#F39C12"), Color.WHITE};
    public static final int[] COLOR_NARRATIVE = {Color.parseColor("#27AE60"), Color.parseColor("#27AE60"), Color.WHITE};
    public static final int[] COLOR_FULL_SET = {Color.parseColor("#8E44AD"), Color.parseColor("#8E44AD"), Color.WHITE};

    public static class LogKQI {
        public enum StateKQI {
            SUCCESS, ERROR_TIMEOUT, ERROR_EXCEPTION, UPLOAD_FILE_NOT_FOUND, UPLOAD_FILE_FAIL, VIDEO_DETAIL_NULL;

            public String getValue() {
                return name();
            }
        }
    }

    public static class SieuHai {
        /** Log types sent with logViewSieuHai (by name). */
        public enum SieuHaiEnum {
            LogStreaming, log5s, log30s
        }
    }

    public static class IMAGE_CACHE {
        public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    }

    public static class LOCATION {
        /** Locale of the name collator. */
        public static final Locale DEFAULE_LOCATION = new Locale("vi", "VN");
    }

    public static class STRANGER_MUSIC {
        /** Filter menu ids of the stranger list: man, woman, all, star (NearYouFragment). */
        public static int[] getOptionFilterList() {
            return new int[]{178, 179, 180, 181};
        }
    }

    public static class VIP {
        private static final List<String> LIST_NUMBER = Collections.unmodifiableList(Arrays.<String>asList());

        /** Numbers whose failed logins are reported; none configured. */
        public static List<String> getListNumber() {
            return LIST_NUMBER;
        }
    }
}
