package com.tallaren.superapp.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.tallaren.superapp.BuildConfig;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.WebViewNewActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.CallHistoryConstant;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.module.saving.model.SavingStatisticsModel;
import com.tallaren.superapp.module.search.activity.SearchAllActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Static helpers of the app: empty checks, number and time texts, sizes, app identity and the
 * ways to open links, web views, other apps and the search screen.
 */
public class Utilities {
    private static final String TAG = Utilities.class.getSimpleName();
    private static final String PREF_UUID_APP = "PREF_UUID_APP";
    private static final String CHANNEL_MUSIC_PLAYER = "channel_music_player";
    private static final int VOLLEY_TIME_OUT = 15000;
    private static final int VOLLEY_MAX_RETRIES = 2;
    private static String uuidApp;

    public static boolean notEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    public static boolean notEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean notEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    public static boolean notEmpty(Object[] array) {
        return array != null && array.length > 0;
    }

    public static boolean isEmpty(CharSequence text) {
        return !notEmpty(text);
    }

    public static boolean isEmpty(Collection<?> list) {
        return !notEmpty(list);
    }

    public static boolean notNull(Object object) {
        return object != null;
    }

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** 999 -> "999", 1500 -> "1.5K", 2300000 -> "2.3M", 4000000000 -> "4B". */
    public static String shortenLongNumber(long number) {
        if (number < 1000) return String.valueOf(number);
        String[] units = {"K", "M", "B"};
        double value = number;
        int unit = -1;
        while (value >= 1000 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        String text = value >= 100 || value == Math.floor(value) ? String.valueOf((long) value)
                : String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10).replaceAll("\\.0$", "");
        return text + units[unit];
    }

    /** A count of views, likes or comments with its thousands grouped: 1234567 -> "1.234.567". */
    public static String getTotalView(long number) {
        return TextHelper.formatTextDecember(String.valueOf(Math.max(number, 0)));
    }

    /** A number with its last three digits hidden: "0912345678" -> "0912345xxx". */
    public static String hidenPhoneNumber(String number) {
        if (number == null || number.length() <= 3) return number;
        return number.substring(0, number.length() - 3) + "xxx";
    }

    public static String milliSecondsToTimer(long milliseconds) {
        long seconds = Math.max(milliseconds, 0) / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** A player position (ms) as "mm:ss", or "h:mm:ss" from one hour. */
    public static String formatTimeVideo(long milliseconds) {
        return milliSecondsToTimer(milliseconds);
    }

    /** Seconds as "mm:ss", or "h:mm:ss" from one hour. */
    public static String secondsToTimerText(int seconds) {
        return milliSecondsToTimer(seconds * 1000L);
    }

    public static int getProgressPercentage(long currentDuration, long totalDuration) {
        if (totalDuration <= 0) return 0;
        return (int) (currentDuration * 100 / totalDuration);
    }

    /** The position in ms of a progress (0..100) over the total duration. */
    public static int progressToTimer(int progress, long totalDuration) {
        return (int) (progress * totalDuration / 100);
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** The pixel size of a dimension resource. */
    public static int dpToPixel(int dimenRes, Resources res) {
        return res.getDimensionPixelOffset(dimenRes);
    }

    public static int dpToPixels(int dp, Resources res) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics()));
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /** Sizes the video frame to the screen width and the aspect ratio (width / height). */
    public static void setSizeFrameVideo(Activity activity, View frame, double aspectRatio) {
        if (activity == null || frame == null || aspectRatio <= 0) return;
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = frame.getLayoutParams();
        params.width = width;
        params.height = (int) (width / aspectRatio);
        frame.setLayoutParams(params);
    }

    /** Width of one episode item: a third of the screen. */
    public static int getWidthVideoEpisode() {
        return Resources.getSystem().getDisplayMetrics().widthPixels / 3;
    }

    /** An id of this installation, made once and kept in the preferences. */
    public static synchronized String getUuidApp() {
        if (uuidApp == null) {
            SharedPreferences pref = ApplicationController.self().getSharedPreferences("uuid_app", Context.MODE_PRIVATE);
            uuidApp = pref.getString(PREF_UUID_APP, null);
            if (uuidApp == null) {
                uuidApp = UUID.randomUUID().toString();
                pref.edit().putString(PREF_UUID_APP, uuidApp).apply();
            }
        }
        return uuidApp;
    }

    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public static String getVersionApp() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getVersionCode() {
        return String.valueOf(BuildConfig.VERSION_CODE);
    }

    /** Timeout and retries shared by the Volley requests; answers are not cached unless the caller says so. */
    public static void addDefaultParamsRequestVolley(Request<?> request) {
        if (request == null) return;
        request.setRetryPolicy(new DefaultRetryPolicy(VOLLEY_TIME_OUT, VOLLEY_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
    }

    public static String getMyPhoneNumberKeeng(ApplicationController application) {
        return application.getReengAccountBusiness().getJidNumber();
    }

    /** Text without accents, for searching. */
    public static String convert(String text) {
        return TextHelper.getInstant().convertUnicodeToAscci(text);
    }

    public static String getDomain(String url) {
        return TextHelper.getDomain(url);
    }

    /** A link as the web view loads it: with a scheme. */
    public static String formatUrl(String url) {
        if (TextUtils.isEmpty(url)) return "";
        url = url.trim();
        return url.contains("://") ? url : "http://" + url;
    }

    /** The link back with its scheme after TextHelper.replaceUrl. */
    public static String getOriginalUrl(String url) {
        return formatUrl(url);
    }

    /** The share link of a movie, on the share host of the setting core_url_share_movie. */
    public static String getUrlShareMovie(int id, String name) {
        return ApplicationController.self().getString(R.string.core_url_share_movie) + id
                + "&name=" + Uri.encode(name == null ? "" : name);
    }

    /** The upload guide shows until it has been seen once. */
    public static boolean needGuideShow(long lastShow) {
        return lastShow < 0;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) return false;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the app, or its store page when it is not installed. */
    public static void openApp(Activity activity, String packageName) {
        if (activity == null || TextUtils.isEmpty(packageName)) return;
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        startSafe(activity, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openLink(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) return;
        startSafe(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(formatUrl(url))));
    }

    private static boolean startSafe(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, e);
            return false;
        }
    }

    /** Opens the search screen; source tells it which tab called (the "POSITION" extra). */
    public static void openSearch(Activity activity, int source) {
        if (activity == null) return;
        Intent intent = new Intent(activity, SearchAllActivity.class);
        intent.putExtra("POSITION", source);
        activity.startActivity(intent);
    }

    /** App links go to the deep-link handler; web links open in the in-app web view. */
    public static void processOpenLink(ApplicationController app, BaseSlidingFragmentActivity activity, String url) {
        if (app == null || activity == null || TextUtils.isEmpty(url)) return;
        if (URLUtil.isNetworkUrl(url)) {
            UrlConfigHelper.gotoWebViewOnMedia(app, activity, url);
        } else {
            DeepLinkHelper.getInstance().openSchemaLink(activity, url);
        }
    }

    /**
     * Links a web page opens that the web view can't show: app links go to the deep-link handler,
     * tel/sms/mailto/market/intent links to the apps that handle them. True when handled here.
     */
    public static boolean processOnShouldOverrideUrlLoading(BaseSlidingFragmentActivity activity, WebView view, String url) {
        if (activity == null || TextUtils.isEmpty(url) || URLUtil.isNetworkUrl(url)) return false;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.US);
        switch (scheme) {
            case "tel":
                return startSafe(activity, new Intent(Intent.ACTION_DIAL, uri));
            case "sms":
            case "smsto":
            case "mailto":
                return startSafe(activity, new Intent(Intent.ACTION_SENDTO, uri));
            case "market":
                return startSafe(activity, new Intent(Intent.ACTION_VIEW, uri));
            case "intent":
                try {
                    return startSafe(activity, Intent.parseUri(url, Intent.URI_INTENT_SCHEME));
                } catch (Exception e) {
                    Log.e(TAG, e);
                    return false;
                }
            default:
                return DeepLinkHelper.getInstance().openSchemaLink(activity, url, false);
        }
    }

    /**
     * Opens the in-app web view. orientation is "0" auto, "1" portrait, "2" landscape; fullscreen
     * and onMedia are "1" for on; close and expand are handed on as they are.
     */
    public static void gotoWebView(ApplicationController app, Activity activity, String url, String title, String orientation,
                                   String fullscreen, String onMedia, String close, String expand) {
        if (app == null || activity == null || TextUtils.isEmpty(url)) return;
        activity.startActivity(webViewIntent(app, url, title, orientation, "1".equals(fullscreen), close, expand)
                .putExtra("webview_on_media", "1".equals(onMedia)));
    }

    /** The web view in full screen; confirmBack asks before leaving the page. */
    public static void gotoWebViewFullScreen(ApplicationController app, Activity activity, String url, String orientation,
                                             String close, String expand, boolean confirmBack) {
        if (app == null || activity == null || TextUtils.isEmpty(url)) return;
        activity.startActivity(webViewIntent(app, url, "", orientation, true, close, expand)
                .putExtra("webview_confirm_back", confirmBack));
    }

    /** A web game in the web view; the game id goes with it for the game's own calls. */
    public static void gotoWebViewGame(ApplicationController app, Activity activity, String url, String title, String orientation,
                                       String fullscreen, String onMedia, String close, String expand, boolean confirmBack,
                                       String font, int gameId) {
        if (app == null || activity == null || TextUtils.isEmpty(url)) return;
        activity.startActivity(webViewIntent(app, url, title, orientation, "1".equals(fullscreen), close, expand)
                .putExtra("webview_on_media", "1".equals(onMedia))
                .putExtra("webview_confirm_back", confirmBack)
                .putExtra("webview_on_game", true)
                .putExtra("game_id", gameId));
    }

    private static Intent webViewIntent(Context context, String url, String title, String orientation, boolean fullscreen,
                                        String close, String expand) {
        Intent intent = new Intent(context, WebViewNewActivity.class);
        intent.putExtra("data", url);
        intent.putExtra("webview_title", title);
        intent.putExtra("webview_orientation", orientation);
        intent.putExtra("webview_fullscreen", fullscreen);
        intent.putExtra("webview_close", close);
        intent.putExtra("webview_expand", expand);
        return intent;
    }

    /** Icon of a call by direction and state (CallHistoryConstant). */
    public static int getIconCallInfor(int direction, int state) {
        if (state == CallHistoryConstant.STATE_MISS || state == CallHistoryConstant.STATE_REJECTED
                || state == CallHistoryConstant.STATE_BUSY || state == CallHistoryConstant.STATE_CANCELLED) {
            return R.drawable.ic_end_call_notificaiton;
        }
        return direction == CallHistoryConstant.DIRECTION_SEND ? R.drawable.ic_outcall_notify : R.drawable.ic_incall_notify;
    }

    /** Label of a call type (CallHistoryConstant: free, call-out, video). */
    public static String getTextCallInfor(Resources res, int callType) {
        switch (callType) {
            case CallHistoryConstant.CALL_OUT:
                return res.getString(R.string.core_call_out);
            case CallHistoryConstant.CALL_VIDEO:
                return res.getString(R.string.core_call_video);
            default:
                return res.getString(R.string.core_call_free);
        }
    }

    /** The notification channel of the music player, created on first use. */
    public static String getChannelIdMusicPlayer(ApplicationController application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null && nm.getNotificationChannel(CHANNEL_MUSIC_PLAYER) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_MUSIC_PLAYER,
                        application.getString(R.string.core_channel_music_player), NotificationManager.IMPORTANCE_LOW);
                channel.setSound(null, null);
                nm.createNotificationChannel(channel);
            }
        }
        return CHANNEL_MUSIC_PLAYER;
    }

    /** A call screen can't be started from the background: show a heads-up notification instead. */
    public static boolean isNotShowActivityCall(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Settings.canDrawOverlays(context);
    }

    /**
     * Checks a file before upload: "false" when it is missing; "true" when it can go as it is; else
     * the path of a copy under a plain ASCII name (the caller deletes it after the upload).
     */
    public static String checkAndGetNewPath(String path, Context context, boolean isSong) {
        if (TextUtils.isEmpty(path)) return "false";
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) return "false";
        String name = file.getName();
        String safe = convert(name).replaceAll("[^A-Za-z0-9._-]", "_");
        if (safe.equals(name)) return "true";
        File copy = new File(context.getCacheDir(), (isSong ? "song_" : "video_") + System.currentTimeMillis() + "_" + safe);
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, e);
            return "false";
        }
    }

    /** The image file as JPEG in Base64; "" when it can't be read. */
    public static String encodeImageToBase64(String filePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) return null;
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        if (bitmap == null) return null;
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /** The saving pie: SMS-out, call-out and data savings. */
    public static void drawChartSaving(Activity activity, SavingStatisticsModel.SavingStatistics data, PieChart chart, boolean animate) {
        if (activity == null || data == null || chart == null) return;
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(data.getSmsOutSavingInt()));
        entries.add(new PieEntry(data.getCallOutSavingInt()));
        entries.add(new PieEntry(data.getDataSavingInt()));
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(Color.parseColor("#F5A623"), Color.parseColor("#4A90E2"), Color.parseColor("#7ED321"));
        dataSet.setDrawValues(false);
        chart.setData(new PieData(dataSet));
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        if (animate) chart.animateY(800);
        chart.invalidate();
    }
}
