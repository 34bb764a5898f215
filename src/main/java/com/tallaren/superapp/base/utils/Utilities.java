/*
 * Static helpers for the base module. Several calls pass straight through to util.Utilities. The
 * rest work directly with views, the package manager, display metrics, one shared Random and a
 * YouTube link pattern, and keep no other state between calls.
 */
package com.tallaren.superapp.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the base/ module; those it shares with the app hand on to util.Utilities.
 */
public class Utilities {
    /**
     * Group 1 is the 11-character id (letters, digits, underscore or hyphen) after youtu.be/,
     * youtube.com/watch?...v=, embed/, v/ or shorts/; the v= form also matches when v is not the
     * first query parameter.
     */
    private static final Pattern YOUTUBE_ID = Pattern.compile(
            "(?:youtu\\.be/|youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/))([\\w-]{11})");
    private static final Random RANDOM = new Random();

    public static boolean notEmpty(CharSequence text) {
        return com.tallaren.superapp.util.Utilities.notEmpty(text);
    }

    public static boolean notEmpty(Collection<?> list) {
        return com.tallaren.superapp.util.Utilities.notEmpty(list);
    }

    public static boolean equals(Object a, Object b) {
        return com.tallaren.superapp.util.Utilities.equals(a, b);
    }

    public static int dpToPx(Context context, float dp) {
        return com.tallaren.superapp.util.Utilities.dpToPx(context, dp);
    }

    public static String getCountryCode() {
        return com.tallaren.superapp.util.Utilities.getCountryCode();
    }

    public static String getLanguageCode() {
        return com.tallaren.superapp.util.Utilities.getLanguageCode();
    }

    public static String getVersionApp() {
        return com.tallaren.superapp.util.Utilities.getVersionApp();
    }

    public static String getVersionCode() {
        return com.tallaren.superapp.util.Utilities.getVersionCode();
    }

    public static void addDefaultParamsRequestVolley(Request<?> request) {
        com.tallaren.superapp.util.Utilities.addDefaultParamsRequestVolley(request);
    }

    /** A count with its thousands grouped. */
    public static String formatNumber(long number) {
        return com.tallaren.superapp.util.Utilities.getTotalView(number);
    }

    public static void hideKeyboard(View view, Context context, String tag) {
        if (view == null || context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        Log.d(tag, "hideKeyboard");
    }

    public static String getRandomList(List<String> list) {
        // A null or empty list gives the empty string instead of an exception; otherwise
        // nextInt(size) picks an index from 0 to size - 1.
        if (list == null || list.isEmpty()) return "";
        return list.get(RANDOM.nextInt(list.size()));
    }

    /** Poster width in the movie grids: a third of the screen. */
    public static int getWidthPosterMovie() {
        // Uses the whole device display, not a window or view, with integer division: a width of
        // 1080 px gives 360, and 1000 gives 333.
        return Resources.getSystem().getDisplayMetrics().widthPixels / 3;
    }

    /** A bottom sheet opens fully expanded and closes in one step. */
    public static void configureBottomSheetBehavior(View contentView) {
        // BottomSheetBehavior sits on the sheet's parent, so a view without a View parent is left
        // alone.
        if (contentView == null || !(contentView.getParent() instanceof View)) return;
        try {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) contentView.getParent());
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (IllegalArgumentException e) {
            // from() throws IllegalArgumentException when the parent has no BottomSheetBehavior;
            // that case is logged and the sheet keeps its defaults.
            Log.e("Utilities", e);
        }
    }

    /** The video id of a YouTube link; "" when there is none. */
    public static String getIdYoutube(String link) {
        if (link == null) return "";
        Matcher m = YOUTUBE_ID.matcher(link);
        // find() takes the first match anywhere in the string, so text around the link doesn't
        // matter.
        return m.find() ? m.group(1) : "";
    }

    /** The contact's name, or the number when it has none. */
    public static String getUsername(String name, String msisdn) {
        return notEmpty(name) ? name : msisdn;
    }

    /** Back to the app's main screen. */
    public static void gotoMain(Activity activity) {
        if (activity == null) return;
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // CLEAR_TOP with SINGLE_TOP reuses a running launch activity and closes the activities
            // above it instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        }
        // The current activity finishes even when the package has no launch intent.
        activity.finish();
    }
}
