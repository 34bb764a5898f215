package com.tallaren.superapp.helper;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutManagerCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.home.TabHomeHelper;
import com.tallaren.superapp.model.setting.ConfigTabHomeItem;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LordeNixShortcutManager {

    private static final String TAG = "MochaShortcutManager";

    /**
     * These IDs are the keys ShortcutManager stores shortcuts under, and the same string is used
     * again for lookup, enabling and disabling, so changing a value loses track of shortcuts the
     * user already pinned under the old one.
     */
    private static final String VIDEO_SHORTCUT_ID = "video_shortcut_id";
    private static final String NEWS_SHORTCUT_ID = "news_shortcut_id";
    private static final String MUSIC_SHORTCUT_ID = "music_shortcut_id";
    private static final String MOVIES_SHORTCUT_ID = "movies_shortcut_id";
    private static final String DATING_SHORTCUT_ID = "dating_shortcut_id";
    private static final String ONMEDIA_SHORTCUT_ID = "onmedia_shortcut_id";
    private static final String TIIN_SHORTCUT_ID = "tiin_shortcut_id";

    private static final List<String> SHORTCUT_IDS = Arrays.asList(VIDEO_SHORTCUT_ID, NEWS_SHORTCUT_ID, MUSIC_SHORTCUT_ID, MOVIES_SHORTCUT_ID, DATING_SHORTCUT_ID, ONMEDIA_SHORTCUT_ID);

    /**
     * Tabs not handled by the switch get an empty string, which matches no case in
     * createShortcutInfo and so yields a null ShortcutInfo; a null tab makes the enum switch throw
     * a NullPointerException.
     */
    public static String convertShortcutId(TabHomeHelper.HomeTab tab) {
        switch (tab) {
            case tab_video:
                return VIDEO_SHORTCUT_ID;
            case tab_movie:
                return MOVIES_SHORTCUT_ID;
            case tab_stranger:
                return DATING_SHORTCUT_ID;
            case tab_hot:
                return ONMEDIA_SHORTCUT_ID;
            case tab_music:
                return MUSIC_SHORTCUT_ID;
            case tab_news:
                return NEWS_SHORTCUT_ID;
            case tab_tiins:
                return TIIN_SHORTCUT_ID;
        }
        return "";
    }

    private static ShortcutInfo createShortcutInfo(String shortcutId, Context context) {

        ShortcutInfo shortcutInfo = null;
        switch (shortcutId) {
            case VIDEO_SHORTCUT_ID:
                Intent videoIntent = new Intent(context, HomeActivity.class);
                videoIntent.setAction(Intent.ACTION_VIEW);
                // setFlags overwrites instead of adding, so CLEAR_TASK is the only flag this
                // intent carries; the other cases set it the same way.
                videoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Only this URI path differs between the fixed-tab intents; action, target class
                // and flags are identical in every case.
                videoIntent.setData(Uri.parse("kakoak://home/video"));

                shortcutInfo = ShortcutBuilderFactory.create(context, VIDEO_SHORTCUT_ID)
                        .setShortLabel(context.getString(AppResources.string.tab_video))
                        .setLongLabel(context.getString(AppResources.string.tab_video))
                        .setIcon(Icon.createWithResource(context, AppResources.drawable.ic_fun_video_png))
                        .setIntent(videoIntent)
                        .build();
                break;
            case NEWS_SHORTCUT_ID:
                Intent newsIntent = new Intent(context, HomeActivity.class);
                newsIntent.setAction(Intent.ACTION_VIEW);
                newsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                newsIntent.setData(Uri.parse("kakoak://home/news"));

                shortcutInfo = ShortcutBuilderFactory.create(context, NEWS_SHORTCUT_ID)
                        .setShortLabel(context.getString(AppResources.string.tab_news))
                        .setLongLabel(context.getString(AppResources.string.tab_news))
                        .setIcon(Icon.createWithResource(context, AppResources.drawable.ic_fun_netnews_png))
                        .setIntent(newsIntent)
                        .build();
                break;
            case MUSIC_SHORTCUT_ID:
                Intent musicIntent = new Intent(context, HomeActivity.class);
                musicIntent.setAction(Intent.ACTION_VIEW);
                musicIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                musicIntent.setData(Uri.parse("kakoak://home/music"));

                shortcutInfo = ShortcutBuilderFactory.create(context, MUSIC_SHORTCUT_ID)
                        .setShortLabel(context.getString(AppResources.string.tab_music))
                        .setLongLabel(context.getString(AppResources.string.tab_music))
                        .setIcon(Icon.createWithResource(context, AppResources.drawable.ic_fun_music_png))
                        .setIntent(musicIntent)
                        .build();
                break;
            case MOVIES_SHORTCUT_ID:
                Intent movieIntent = new Intent(context, HomeActivity.class);
                movieIntent.setAction(Intent.ACTION_VIEW);
                movieIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                movieIntent.setData(Uri.parse("kakoak://home/movie"));

                shortcutInfo = ShortcutBuilderFactory.create(context, MOVIES_SHORTCUT_ID)
                        .setShortLabel(context.getString(AppResources.string.tab_movie))
                        .setLongLabel(context.getString(AppResources.string.tab_movie))
                        .setIcon(Icon.createWithResource(context, AppResources.drawable.ic_fun_movie_pngl))
                        .setIntent(movieIntent)
                        .build();

                break;
            case DATING_SHORTCUT_ID:
                Intent hotIntent = new Intent(context, HomeActivity.class);
                hotIntent.setAction(Intent.ACTION_VIEW);
                hotIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                hotIntent.setData(Uri.parse("kakoak://home/stranger"));

                shortcutInfo = ShortcutBuilderFactory.create(context, DATING_SHORTCUT_ID)
                        .setShortLabel(context.getString(AppResources.string.tab_stranger))
                        .setLongLabel(context.getString(AppResources.string.tab_stranger))
                        .setIcon(Icon.createWithResource(context, AppResources.drawable.ic_fun_hot_stranger_png))
                        .setIntent(hotIntent)
                        .build();
                break;
            case ONMEDIA_SHORTCUT_ID:
                Intent onmediaIntent = new Intent(context, HomeActivity.class);
                onmediaIntent.setAction(Intent.ACTION_VIEW);
                onmediaIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                onmediaIntent.setData(Uri.parse("kakoak://home/onmedia"));

                shortcutInfo = ShortcutBuilderFactory.create(context,ONMEDIA_SHORTCUT_ID)
                        .setShortLabel(context.getString(AppResources.string.tab_onmedia))
                        .setLongLabel(context.getString(AppResources.string.tab_onmedia))
                        .setIcon(Icon.createWithResource(context, AppResources.drawable.ic_fun_social_png))
                        .setIntent(onmediaIntent)
                        .build();
                break;
            case TIIN_SHORTCUT_ID:
                Intent tiinIntent = new Intent(context, HomeActivity.class);
                tiinIntent.setAction(Intent.ACTION_VIEW);
                tiinIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                tiinIntent.setData(Uri.parse("kakoak://home/tiin"));

                shortcutInfo = ShortcutBuilderFactory.create(context,TIIN_SHORTCUT_ID)
                        .setShortLabel(context.getString(AppResources.string.tab_tiin))
                        .setLongLabel(context.getString(AppResources.string.tab_tiin))
                        .setIcon(Icon.createWithResource(context, AppResources.drawable.ic_fun_tiin_png))
                        .setIntent(tiinIntent)
                        .build();
                break;
        }

        return shortcutInfo;
    }

    /**
     * The shortcut ID comes from tab.getId(), the short label from the name and the long label
     * from the description, so a tab's ID must be stable for later lookups to find the pinned
     * copy.
     */
    private static ShortcutInfo createShortcutInfoWrap(ConfigTabHomeItem tab,
                                                       Context context,
                                                       Bitmap imgIcon) {
        ShortcutInfo shortcutInfo = null;

        Intent intent = new Intent(context, HomeActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            // Link and title are URL-encoded so characters such as & or = cannot split the query;
            // for example, the name "A&B" becomes title=A%26B. A null link or name makes
            // URLEncoder throw a NullPointerException, which this catch does not cover.
            String link_ = URLEncoder.encode(tab.getLink(), "UTF-8");
            String title = URLEncoder.encode(tab.getName(), "UTF-8");
            intent.setData(Uri.parse("kakoak://wepapp?ref=" + link_ + "&title=" + title));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // This call is made before the builder is created on the configurable-tab path only;
        // createShortcutInfo does not make it.
        ShortcutInitializer.init();
        shortcutInfo = ShortcutBuilderFactory.create(context, tab.getId())
                .setShortLabel(tab.getName())
                .setLongLabel(tab.getDesc())
                .setIcon(Icon.createWithBitmap(imgIcon))
                .setIntent(intent)
                .build();
        return shortcutInfo;
    }

    /**
     * Asks the launcher to pin one of the fixed shortcuts, or reports or re-enables it when a
     * shortcut with that ID is already pinned. Any exception from the lookup or the request is
     * discarded without logging.
     */
    public static void addShortcutToHome(String shortcutId, Context context) {
        try {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                ShortcutInfo info = getShortcutInfo(shortcutId, context);
                // A null result means no pinned shortcut has this ID yet; a pinned but disabled
                // one is re-enabled instead of being requested a second time.
                if (info == null) {
                    ShortcutInfo shortcutInfo = createShortcutInfo(shortcutId, context);
                    //add pin
                    if (shortcutManager != null) {
                        // The system broadcasts this result intent once the user accepts the pin.
                        // Wrapping it with request code 0 and FLAG_UPDATE_CURRENT makes repeated
                        // requests reuse and update one PendingIntent instead of creating new
                        // ones.
                        Intent pinnedShortcutCallbackIntent = shortcutManager.createShortcutResultIntent(shortcutInfo);
                        PendingIntent successCallback = PendingIntent.getBroadcast(context, 0,
                                pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                        shortcutManager.requestPinShortcut(shortcutInfo, successCallback.getIntentSender());
                    }
                } else {
                    if (info.isEnabled()) {
                        ToastUtils.showToast(context, context.getString(AppResources.string.add_short_cut_exists));
                    } else {
                        enableShortcut(shortcutId, context);
                    }
                }
            } else {
                // Launchers that cannot pin shortcuts get this fixed English message, not a string
                // resource.
                ToastUtils.showToast(context, "Not support pin shortcut");
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Works like addShortcutToHome, except that the pin request happens later, inside the Glide
     * callback, once the tab image has been decoded at 200x200. The method returns before that.
     * Exceptions thrown in the callback are outside this try, because it runs after the block has
     * exited.
     */
    public static void addShortcutToHomeWrap(ConfigTabHomeItem tab, Context context) {
        try {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                ShortcutInfo info = getShortcutInfo(tab.getId(), context);
                if (info == null) {
                    // Glide.with(context) ties the load to the context's lifecycle, so the
                    // callback may never run if an Activity context is destroyed first.
                    Glide.with(context)
                            .asBitmap()
                            .load(tab.getImgMore())
                            .apply(new RequestOptions()
                                    .error(AppResources.drawable.ic_home_more_default)
                                    .placeholder(AppResources.drawable.ic_home_more_default))
                            .into(new SimpleTarget<Bitmap>(200, 200) {
                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    Log.d(TAG, "download Image onLoadFailed");
                                }

                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    ShortcutInfo shortcutInfo = createShortcutInfoWrap(tab, context, resource);
                                    if (shortcutManager != null) {
                                        Intent pinnedShortcutCallbackIntent = shortcutManager.createShortcutResultIntent(shortcutInfo);
                                        PendingIntent successCallback = PendingIntent.getBroadcast(context, 0,
                                                pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                                        shortcutManager.requestPinShortcut(shortcutInfo, successCallback.getIntentSender());
                                    }
                                }
                            });
                } else {
                    if (info.isEnabled()) {
                        ToastUtils.showToast(context, context.getString(AppResources.string.add_short_cut_exists));
                    } else {
                        enableShortcut(tab.getId(), context);
                    }
                }
            } else {
                // This branch shows the toast through the application context with Toast directly,
                // unlike the ToastUtils call on the fixed-tab path.
                Toast.makeText(ApplicationController.self(),
                        "Not support pin shortcut",
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Package-visible entry to createShortcutInfoWrap, used by addDynamicShortcutWrap's Glide
     * callback.
     */
    static ShortcutInfo buildShortcutInfo(ConfigTabHomeItem tab, Context context, Bitmap bitmap) {
        return createShortcutInfoWrap(tab, context, bitmap);
    }

    //create and add shortcut
    @TargetApi(Build.VERSION_CODES.O)
    public static void addDynamicShortcut(String shortcutId, Context context) {
        // Adds a fixed shortcut to the app's dynamic list, the one the launcher shows on a long
        // press, without checking pinned state first; every exception is discarded.
        try {
            // ShortcutManager exists only from API 25 (N_MR1), so older devices return here. The
            // @TargetApi annotation only silences lint and is no guard at runtime.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                return;
            }
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            ShortcutInfo shortcutInfo = createShortcutInfo(shortcutId, context);
            if (shortcutManager != null) {
                // addDynamicShortcuts updates an existing dynamic shortcut with the same ID
                // instead of adding a second one; the platform's limits on count and call rate
                // raise exceptions that the catch swallows.
                shortcutManager.addDynamicShortcuts(Collections.singletonList(shortcutInfo));
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Asynchronous counterpart of addDynamicShortcut for configurable tabs. The shortcut is added
     * only in onResourceReady after the image loads, and a failed load adds nothing.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void addDynamicShortcutWrap(ConfigTabHomeItem tab, Context context) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                return;
            }
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            Glide.with(context)
                    .asBitmap()
                    .load(tab.getImgMore())
                    .apply(new RequestOptions()
                            .error(AppResources.drawable.ic_home_more_default)
                            .placeholder(AppResources.drawable.ic_home_more_default))
                    .into(new SimpleTarget<Bitmap>(200, 200) {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Log.d(TAG, "download Image onLoadFailed");
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ShortcutInfo shortcutInfo = buildShortcutInfo(tab, context, resource);
                            if (shortcutManager != null) {
                                shortcutManager.addDynamicShortcuts(Collections.singletonList(shortcutInfo));
                            }
                        }
                    });

        } catch (Exception ex) {
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void enableAllDynamicShortcut(Context context) {
    }

    /**
     * Re-enables a shortcut by ID so a pinned copy that was disabled can be launched again; this
     * is the branch both pin methods take for a pinned but disabled shortcut.
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    public static void enableShortcut(final String shortcutId, Context context) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                return;
            }
            ShortcutManager mgr = context.getSystemService(ShortcutManager.class);
            if (mgr != null) {
                mgr.enableShortcuts(Collections.singletonList(shortcutId));
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Disables the shortcut's pinned copies and then removes it from the dynamic list. The pinned
     * icon stays on the home screen, but it can no longer be launched until enableShortcut is
     * called.
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    public static void disableShortcut(final String shortcutId, Context context) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                return;
            }
            ShortcutManager mgr = context.getSystemService(ShortcutManager.class);
            if (mgr != null) {
                mgr.disableShortcuts(Collections.singletonList(shortcutId));
                mgr.removeDynamicShortcuts(Collections.singletonList(shortcutId));
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Returns true only on API 25 or later, with a launcher that supports pinning, when a pinned
     * shortcut with this ID exists and is enabled; a disabled pinned shortcut counts as not added.
     */
    public static boolean checkShortcutAdded(String shortcutId, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                ShortcutInfo info = getShortcutInfo(shortcutId, context);
                if (info != null && info.isEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Linear scan of this app's pinned shortcuts that returns the first one whose ID equals
     * shortcutId. It returns null when none matches, when there is no ShortcutManager, or when
     * shortcutId is null, since equals(null) is always false.
     */
    private static ShortcutInfo getShortcutInfo(String shortcutId, Context context) {
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        if (shortcutManager != null) {
            List<ShortcutInfo> shortcutInfoList = shortcutManager.getPinnedShortcuts();
            for (ShortcutInfo shortcutInfo : shortcutInfoList) {
                if (shortcutInfo.getId().equals(shortcutId)) {
                    return shortcutInfo;
                }
            }
        }
        return null;
    }

    /**
     * Same scan as getShortcutInfo, but it reports presence only, so unlike checkShortcutAdded it
     * returns true for a disabled pinned shortcut as well.
     */
    public static boolean isExistShortcutInfo(String shortcutId, Context context) {
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        if (shortcutManager != null) {
            List<ShortcutInfo> shortcutInfoList = shortcutManager.getPinnedShortcuts();
            for (ShortcutInfo shortcutInfo : shortcutInfoList) {
                if (shortcutInfo.getId().equals(shortcutId)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Sends the legacy launcher uninstall-shortcut broadcast, in which the launcher identifies the
     * shortcut by the name and intent extras built here.
     */
    public static void deleteShortcut(String shortcutId, Context context) {
        Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
        shortcutIntent.setClassName("com.example.androidapp", "SampleIntent");


        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        shortcutIntent.putExtra("someParameter", "HelloWorld");

        Intent addIntent = new Intent();
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "ShortcutName");
        addIntent.putExtra("duplicate", false);
        addIntent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
        context.sendBroadcast(addIntent);
    }
}
