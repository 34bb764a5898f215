/*
 * Static helpers for the home screen that build the quick-contact strip from message threads, size
 * list items from the screen width and route taps on home menu items. getListQuickContacts reads
 * the thread list from MessageBusiness, filters and sorts it with pinned threads first, and wraps
 * up to ten threads as HomeContact objects. openFeature dispatches on an item's function code to
 * deep links, activities, permission requests, dialogs or the shared openHomeTab path, which
 * checks that a tab is enabled and whether it is already active. getListNotActiveTabs turns
 * inactive tab configs into ItemMoreHome entries, and its wap entries use code 22 so that
 * openFeature later opens them with the tab id as the link. All state is read through the
 * ApplicationController singleton; the class keeps none of its own.
 */
package com.tallaren.superapp.module.tab_home.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.FeedbackActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.model.AllModel;
import com.tallaren.superapp.business.MessageBusiness;
import com.tallaren.superapp.common.api.LogApi;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.AccumulatePointHelper;
import com.tallaren.superapp.helper.ComparatorHelper;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.home.TabHomeHelper;
import com.tallaren.superapp.helper.home.TabHomeHelper.HomeTab;
import com.tallaren.superapp.helper.httprequest.ReportHelper;
import com.tallaren.superapp.model.home.ItemMoreHome;
import com.tallaren.superapp.model.setting.ConfigTabHomeItem;
import com.tallaren.superapp.module.ModuleActivity;
import com.tallaren.superapp.module.sc_umoney.main_umoney.TabUmoneyActivity;
import com.tallaren.superapp.module.tab_home.event.TabHomeEvent;
import com.tallaren.superapp.module.tab_home.model.HomeContact;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.ui.dialog.NegativeListener;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class TabHomeUtils {
    private static final String TAG = "TabHomeUtils";
    /**
     * Upper bound on quick contacts returned; pinned threads count toward it, so many pins can
     * crowd out recent threads.
     */
    private static final int NUM_MAX_SHOW_VIEW_ALL = 10;
    /**
     * Converted from dp once when the class loads, so every width below uses the display density
     * at that moment.
     */
    private static final int MARGIN_DEFAULT = Utilities.dpToPx(10f);

    /**
     * Shows a confirm dialog whose title and body come from the subscription config. The callback
     * acts only when it receives the same id that is passed as the dialog's id argument, so those
     * two values must change together. The command is read again at click time, not captured when
     * the dialog opens.
     */
    private static void confirmRegisterVip(final BaseSlidingFragmentActivity activity) {
        ApplicationController applicationController = ApplicationController.self();
        Resources res = applicationController.getResources();
        final String btnOk = res.getString(R.string.register);
        final String btnCancel = res.getString(R.string.cancel);
        String title = applicationController.getConfigBusiness().getSubscriptionConfig().getTitle();
        String reconfirm = applicationController.getConfigBusiness().getSubscriptionConfig().getConfirm();
        PopupHelper.getInstance().showDialogConfirm(activity, title, reconfirm, btnOk, btnCancel,
                (view, data, menuId) -> {
                    if (menuId == 219) {
                        handleRegisterVip(activity, applicationController.getConfigBusiness().getSubscriptionConfig().getCmd());
                    }
                }, null, 219, false);
    }

    /**
     * Convenience overload for tabs that need no link; passes null through to the three-argument
     * version.
     */
    private static void openHomeTab(BaseSlidingFragmentActivity activity, HomeTab tabHome) {
        openHomeTab(activity, tabHome, null);
    }

    /**
     * Builds the quick-contact list: pinned threads first, sorted by pin time, then other showable
     * threads sorted by last time, capped at NUM_MAX_SHOW_VIEW_ALL and wrapped in HomeContact.
     * Elapsed time is logged on every call.
     */
    public static ArrayList<HomeContact> getListQuickContacts() {
        long starTime = System.currentTimeMillis();
        ArrayList<ThreadMessage> listThread = new ArrayList<>();
        // Anonymous sessions skip the whole block, so listThread stays empty and an empty list is
        // returned.
        if (!ApplicationController.self().getReengAccountBusiness().isAnonymousLogin())
            try {
                MessageBusiness messageBusiness = ApplicationController.self().getMessageBusiness();
                if (Utilities.notEmpty(messageBusiness.getThreadMessageArrayList())) {
                    ArrayList<ThreadMessage> listTemp = new ArrayList<>();
                    for (ThreadMessage thread : messageBusiness.getThreadMessageArrayList()) {
                        // Hidden threads are dropped before the pinned check, so a hidden pinned
                        // thread never appears.
                        if (thread.getHiddenThread() == 1) {
                            continue;
                        }
                        // A nonzero pin time makes a thread pinned; pinned threads skip the
                        // isReadyShow test that unpinned ones must pass. Both groups still need
                        // type 0 or 1 and a joined state.
                        if (thread.getLastTimePinThread() != 0
                                && (thread.getThreadType() == 0 ||
                                thread.getThreadType() == 1)
                                && thread.isJoined()) {
                            listTemp.add(thread);
                        } else if (thread.isReadyShow(messageBusiness) && (thread.getThreadType() == 0 ||
                                thread.getThreadType() == 1)
                                && thread.isJoined()) {
                            listThread.add(thread);
                        }

                    }
                    // Each group is ordered by its own comparator before merging, so pinned order
                    // never mixes with last-time order.
                    if (!listThread.isEmpty())
                        Collections.sort(listThread, ComparatorHelper.getComparatorThreadMessageByLastTime());
                    if (!listTemp.isEmpty()) {
                        Collections.sort(listTemp, ComparatorHelper.getComparatorThreadMessageByLastTimePin());
                        // Marks only the final pinned thread with setLastPin(true) and clears the
                        // flag on the rest. The flags live on the shared ThreadMessage objects, so
                        // this loop also resets flags left from an earlier call.
                        for (int i = 0; i < listTemp.size(); i++) {
                            if (i == listTemp.size() - 1) {
                                listTemp.get(i).setLastPin(true);
                            } else {
                                listTemp.get(i).setLastPin(false);
                            }
                        }
                        // Pinned threads go in at index 0 ahead of the sorted rest. With 3 pinned
                        // and 12 others, the merged list holds 15, and the cap keeps the 3 pinned
                        // plus the first 7 of the others.
                        listThread.addAll(0, listTemp);
                    }
                }
            } catch (Exception e) {
                // Any exception is logged and swallowed; the method goes on with whatever
                // listThread held at that point, possibly partly filled and unsorted.
                Log.e(TAG, e);
            }
        // Takes the smaller of the list size and the cap so the loop never reads past the end; an
        // empty list gives size 0 and an empty result.
        int size = Math.min(listThread.size(), NUM_MAX_SHOW_VIEW_ALL);
        ArrayList<HomeContact> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(new HomeContact(listThread.get(i)));
        }
        Log.i(TAG, "[] getListQuickContacts take " + (System.currentTimeMillis() - starTime) + " ms");
        return list;
    }

    /**
     * Subtracts five margins from the screen width and divides by 4.8. On a 1080 px screen at
     * density 3, MARGIN_DEFAULT is 30, so (1080 - 150) / 4.8 = 193.75, truncated to 193.
     */
    public static int getWidthQuickContact() {
        return (int) ((ApplicationController.self().getWidthPixels() - MARGIN_DEFAULT * 5) / 4.8);
    }

    /**
     * Same formula as getWidthQuickContact, so the two widths always match.
     */
    public static int getWidthChannelVideo() {
        return (int) ((ApplicationController.self().getWidthPixels() - MARGIN_DEFAULT * 5) / 4.8);
    }

    /**
     * Three margins, divisor 2.3: at 1080 px and margin 30, (1080 - 90) / 2.3 ≈ 430.4, giving 430.
     */
    public static int getWidthPosterMovie() {
        return (int) ((ApplicationController.self().getWidthPixels() - MARGIN_DEFAULT * 3) / 2.3);
    }

    /**
     * Two margins over 1.6: at 1080 px, (1080 - 60) / 1.6 = 637.5, giving 637. Several getters
     * below share this exact formula.
     */
    public static int getWidthVideo() {
        return (int) ((ApplicationController.self().getWidthPixels() - MARGIN_DEFAULT * 2) / 1.6);
    }

    public static int getWidthTiin() {
        return (int) ((ApplicationController.self().getWidthPixels() - MARGIN_DEFAULT * 2) / 1.6);
    }

    public static int getWidthSpecialTiin() {
        // One margin over 1.725: at 1080 px, (1080 - 30) / 1.725 ≈ 608.7, giving 608.
        return (int) ((ApplicationController.self().getWidthPixels() - MARGIN_DEFAULT) / 1.725);
    }

    public static int getWidthNormalTiin() {
        // One margin over the integer 3, so the division is integral when the width is an int:
        // (1080 - 30) / 3 = 350.
        return (int) ((ApplicationController.self().getWidthPixels() - MARGIN_DEFAULT) / 3);
    }

    public static int getWidthNews() {
        return (int) ((ApplicationController.self().getWidthPixels() - MARGIN_DEFAULT * 2) / 1.6);
    }

    public static int getWidthComic() {
        return (int) ((ApplicationController.self().getWidthPixels() - MARGIN_DEFAULT * 2) / 1.6);
    }

    public static int getWidthMusicPlaylist() {
        // Four margins over 3.3: at 1080 px, (1080 - 120) / 3.3 ≈ 290.9, giving 290.
        return (int) ((ApplicationController.self().getWidthPixels() - MARGIN_DEFAULT * 4) / 3.3);
    }

    public static int getWidthEventNews() {
        return (int) ((ApplicationController.self().getWidthPixels() - MARGIN_DEFAULT) / 3);
    }

    public static int getWidthMovieWatched() {
        return (int) ((ApplicationController.self().getWidthPixels() - MARGIN_DEFAULT * 2) / 1.6);
    }

    public static int getWidthFeature() {
        // No margin subtracted: 1080 / 4.5 = 240.
        return (int) (ApplicationController.self().getWidthPixels() / 4.5);
    }

    /**
     * Routes a home menu item by its function code. Null arguments and codes with no case do
     * nothing. Several branches send anonymous users to an intro schema link and only signed-in
     * users to the real screen.
     */
    public static void openFeature(final BaseSlidingFragmentActivity activity, ItemMoreHome item) {
        if (activity == null || item == null) return;
        ApplicationController application = ApplicationController.self();
        switch (item.getFunction()) {
            case 0:
                DeepLinkHelper.getInstance().openSchemaLink(activity, item.getDeepLink());
                break;
            case 1:
                if (application.getReengAccountBusiness().isAnonymousLogin()) {
                    DeepLinkHelper.getInstance().openSchemaLink(activity, "appscheme://intro?ref=94");
                } else {
                    NavigateActivityHelper.navigateToAVNOManager(activity);
                }
                break;
            case 3:
                // Without camera permission, it asks with a guide and breaks out; the scanner is
                // not opened in this call, so the user must tap again after granting.
                if (!PermissionHelper.allowedPermission(activity, Manifest.permission.CAMERA)) {
                    PermissionHelper.requestPermissionWithGuide(activity, Manifest.permission.CAMERA, 4);
                    break;
                }
                NavigateActivityHelper.navigateToQRScan(activity);
                break;
            case 4:
                if (application.getReengAccountBusiness().isAnonymousLogin()) {
                    DeepLinkHelper.getInstance().openSchemaLink(activity, "appscheme://intro?ref=95");
                } else {
                    NavigateActivityHelper.navigateToInviteFriends(activity, 25);
                }
                break;
            case 9:
                if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                    activity.showDialogLogin();
                } else {
                    FeedbackActivity.start(activity);
                }
                break;
            case 10:
                confirmRegisterVip(activity);
                break;
            case 25:
                openHomeTab(activity, HomeTab.tab_my_viettel);
                break;
            case 7:
                NavigateActivityHelper.navigateToMoreApps(activity);
                break;
            case 23:
                // The expected title comes from remote config and falls back to a string resource
                // when empty, so dataTitle is non-empty before the equals call.
                String dataTitle = application.getConfigBusiness().getContentConfigByKey("function.data.packages.title");
                if (TextUtils.isEmpty(dataTitle)) {
                    dataTitle = application.getResources().getString(R.string.title_list_data_packages);
                }
                // When the item's title differs from the expected one, a TabHomeEvent asking
                // listeners to refresh features is posted; navigation happens either way.
                if (!dataTitle.equals(item.getTitle())) {
                    EventBus.getDefault().post(new TabHomeEvent().setUpdateFeature(true));
                }
                NavigateActivityHelper.navigateToListDataPackages(activity);
                break;
            case 22:
                // Items built by getListNotActiveTabs for wap tabs arrive here with the tab id
                // stored as their deep link.
                ModuleActivity.startActivityWap(activity, item.getDeepLink());
                break;
            case 26:
                openHomeTab(activity, HomeTab.tab_selfcare);
                break;
            case 11:
                NavigateActivityHelper.navigateToSettingActivity(activity, 20);
                break;
            case 5:
                if (application.getReengAccountBusiness().isAnonymousLogin()) {
                    DeepLinkHelper.getInstance().openSchemaLink(activity, "appscheme://intro?ref=93");
                }
                break;
            case 8:
                if (application.getReengAccountBusiness().isAnonymousLogin()) {
                    DeepLinkHelper.getInstance().openSchemaLink(activity, "appscheme://intro?ref=96");
                } else {
                    // If either location permission is missing, it requests each one that
                    // declinedPermission reports, possibly both in a row with the same request
                    // code. If neither is reported, nothing happens on this tap. With both
                    // granted, it opens settings.
                    if (!PermissionHelper.allowedPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                            || !PermissionHelper.allowedPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        if (PermissionHelper.declinedPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            PermissionHelper.requestPermissionWithGuide(activity, Manifest.permission.ACCESS_FINE_LOCATION, 2);
                        }
                        if (PermissionHelper.declinedPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            PermissionHelper.requestPermissionWithGuide(activity, Manifest.permission.ACCESS_COARSE_LOCATION, 2);
                        }
                    } else {
                        NavigateActivityHelper.navigateToSettingActivity(activity, 14);
                    }
                }
                break;
            case 6:
                if (application.getReengAccountBusiness().isAnonymousLogin()) {
                    DeepLinkHelper.getInstance().openSchemaLink(activity, "appscheme://intro?ref=92");
                } else {
                    AccumulatePointHelper.getInstance(application).navigateToTotalPoint(activity);
                }
                break;
            case 12:
                openTabVideo(activity);
                break;
            case 18:
                openHomeTab(activity, HomeTab.tab_security);
                break;
            case 27:
                openDataChallenge(activity);
                break;
            case 13:
                openHomeTab(activity, HomeTab.tab_stranger);
                break;
            case 15:
                openTabMusic(activity);
                break;
            case 14:
                openHomeTab(activity, HomeTab.tab_hot);
                break;
            case 16:
                openTabMovie(activity);
                break;
            case 19:
                NavigateActivityHelper.navigateToTabSaving(activity);
                break;
            case 17:
                openTabNews(activity);
                break;
            case 28:
                openTabUmoney(activity);
                break;
        }
    }

    public static void openMusicKeeng(BaseSlidingFragmentActivity activity, AllModel song) {
        if (activity == null || song == null) return;
        // Type 1 plays as a song and type 3 as a video; every other type falls back to opening the
        // item's URL.
        switch (song.getType()) {
            case 1:
                activity.setMediaToPlaySong(song);
                break;
            case 3:
                activity.setMediaToPlayVideo(song);
                break;
            default:
                Utilities.processOpenLink(ApplicationController.self(), activity, song.getUrl());
        }
    }

    public static void openDataChallenge(BaseSlidingFragmentActivity activity) {
        if (activity == null) return;
        // Only anonymous sessions get a reaction here: the login dialog.
        if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
            activity.showDialogLogin();
        }
    }


    /**
     * A disabled tab shows a not-supported toast and stops. An enabled tab is opened in place when
     * it is already active for this link, otherwise in a separate module activity. The link is
     * null for plain tabs and the URL for wap tabs.
     */
    private static void openHomeTab(BaseSlidingFragmentActivity activity, HomeTab tabHome, String link) {
        if (activity == null || tabHome == null) return;
        ApplicationController application = ApplicationController.self();
        if (!TabHomeHelper.isHomeTabEnable(tabHome, application)) {
            activity.showToast(R.string.e666_not_support_function);
            return;
        }
        if (TabHomeHelper.getInstant(application).isTabActive(tabHome, link)) {
            DeepLinkHelper.getInstance().navigateToHomeTab(activity, tabHome, link);
        } else {
            DeepLinkHelper.getInstance().navigateToModuleActivity(activity, tabHome, link);
        }
    }

    public static void openTabVideo(BaseSlidingFragmentActivity activity) {
        openHomeTab(activity, HomeTab.tab_video);
    }

    public static void openTabMusic(BaseSlidingFragmentActivity activity) {
        openHomeTab(activity, HomeTab.tab_music);
    }

    public static void openTabMovie(BaseSlidingFragmentActivity activity) {
        openHomeTab(activity, HomeTab.tab_movie);
    }

    public static void openTabNews(BaseSlidingFragmentActivity activity) {
        openHomeTab(activity, HomeTab.tab_news);
    }

    /**
     * The URL also takes part in the isTabActive check, so the same wap tab with a different URL
     * may open in a module activity instead.
     */
    public static void openTabWap(BaseSlidingFragmentActivity activity, String url) {
        openHomeTab(activity, HomeTab.tab_wap, url);
    }

    /**
     * A null or empty command does nothing. Otherwise the reconfirm text from the subscription
     * config and the fixed "home_menu" source go to ReportHelper, which decides whether to confirm
     * or send the request.
     */
    private static void handleRegisterVip(BaseSlidingFragmentActivity activity, String prefix) {
        ApplicationController applicationController = ApplicationController.self();
        if (!TextUtils.isEmpty(prefix)) {
            String content = applicationController.getConfigBusiness().getSubscriptionConfig().getReconfirm();
            ReportHelper.checkShowConfirmOrRequestFakeMo(applicationController, activity, content, prefix, "home_menu");
        }

    }

    /**
     * Returns the last non-empty space-separated word: "red blue green" gives "green", and "red
     * blue " gives "blue" because split drops trailing empties and the loop skips inner ones. Null
     * or empty input comes back as it was passed.
     */
    public static String getShortName(String name) {
        if (!TextUtils.isEmpty(name)) {
            String[] words = name.split(" ");
            for (int i = words.length - 1; i >= 0; i--) {
                if (!TextUtils.isEmpty(words[i])) {
                    return words[i];
                }
            }
        }
        // Reached for null, empty or all-space input; "  " splits into an empty array and is
        // returned unchanged.
        return name;
    }

    /**
     * Synchronized on the class and builds a new list on every call. Iterating the
     * CopyOnWriteArrayList walks a snapshot, so concurrent edits to the config list cannot throw
     * here.
     */
    public static synchronized ArrayList<ItemMoreHome> getListNotActiveTabs(Context context) {
        ArrayList<ItemMoreHome> listHomeTab = new ArrayList<>();
        CopyOnWriteArrayList<ConfigTabHomeItem> listNotItemActive = TabHomeHelper.getInstant(ApplicationController.self()).getListNotActiveItem();
        if (Utilities.notEmpty(listNotItemActive)) {
            ItemMoreHome moreHome;
            for (ConfigTabHomeItem item : listNotItemActive) {
                if (item.getHomeTab() == HomeTab.tab_wap) {
                    // Wap tabs are built directly with code 22, so openFeature sends them to
                    // ModuleActivity.startActivityWap with the tab id as the link.
                    moreHome = new ItemMoreHome(22, item.getName(), R.drawable.ic_home_more_default, item.getImgMore());
                    moreHome.setDeepLink(item.getId());
                    moreHome.setFuncName(LogApi.FuncName.FUNC_WAP.VALUE);
                } else {
                    moreHome = TabHomeHelper.getFunctionTabHome(context, item);
                }
                // getFunctionTabHome may return null for a config it cannot map; such items are
                // skipped rather than added.
                if (moreHome != null) {
                    listHomeTab.add(moreHome);
                }
            }
        }
        return listHomeTab;
    }


    /**
     * Anonymous users get a dialog whose button opens the login dialog. Signed-in accounts that
     * fail isViettel get a not-supported message whose button callback does nothing extra. All
     * others start TabUmoneyActivity directly.
     */
    public static void openTabUmoney(final BaseSlidingFragmentActivity activity) {
        if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
            DialogConfirm dialog = new DialogConfirm(activity, true);
            dialog.setMessage(activity.getResources().getString(R.string.u_Please_login_to_using_Umoney));
            dialog.setNegativeLabel("Ok");
            dialog.setNegativeListener(new NegativeListener() {
                @Override
                public void onNegative(Object result) {
                    activity.showDialogLogin();
                }
            });
            dialog.show();
        } else if (!ApplicationController.self().getReengAccountBusiness().isViettel()) {
            DialogConfirm dialog = new DialogConfirm(activity, true);
            dialog.setMessage(activity.getResources().getString(R.string.u_Umoney_feature_do_not_support));
            dialog.setNegativeLabel("Ok");
            dialog.setNegativeListener(new NegativeListener() {
                @Override
                public void onNegative(Object result) {
                }
            });
            dialog.show();
        } else {
            Intent intent = new Intent(activity, TabUmoneyActivity.class);
            activity.startActivity(intent);
        }
    }
}
