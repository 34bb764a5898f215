/*
 * Keeps the user's home tab layout in four lists of ConfigTabHomeItem. listAllItem holds every
 * known tab. listAvailableItem holds the ones the server config enables. These are split into
 * active tabs (state 1) and inactive tabs (state 0); disabled tabs carry state -1 and stay only in
 * listAllItem. The constructor calls initData, which rebuilds the lists from the JSON saved in
 * preferences, or from defaults and the server's tab order when nothing is saved. setListAllItem
 * is the write path: it re-partitions a caller's list, saves it back to the same preference and
 * posts the active layout to the server. Static helpers map tabs to names, icons, menu items and
 * the fixed 0–9 index scheme used by the server order config.
 */
package com.tallaren.superapp.helper.home;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.lordenix.utils.LogFileSaver;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.LogApi;
import com.tallaren.superapp.helper.ConfigLocalized;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.model.home.ItemMoreHome;
import com.tallaren.superapp.model.setting.ConfigTabHomeItem;
import com.tallaren.superapp.model.setting.TabHomeDefault;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single shared instance is expected through getInstant. All state lives in the four lists
 * below, and every public query reads listActiveItem or listNotActiveItem as they stand at the
 * time of the call.
 */
public class TabHomeHelper {
    private static final String TAG = TabHomeHelper.class.getSimpleName();

    /**
     * Created lazily by getInstant and never reset, so the ApplicationController given on the
     * first call is the one used for the life of the process.
     */
    private static TabHomeHelper mInstant;

    /**
     * Every tab known to the user, in the order that is persisted, including disabled tabs with
     * state -1; listTabHomeToString serializes this list.
     */
    private CopyOnWriteArrayList<ConfigTabHomeItem> listAllItem = new CopyOnWriteArrayList<>();
    /**
     * Tabs whose feature flag is on (state 0 or 1); each one is also in exactly one of the active
     * or inactive lists when built by initData or setListAllItem.
     */
    private CopyOnWriteArrayList<ConfigTabHomeItem> listAvailableItem = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<ConfigTabHomeItem> listActiveItem = new CopyOnWriteArrayList<>(); //list tab select
    private CopyOnWriteArrayList<ConfigTabHomeItem> listNotActiveItem = new CopyOnWriteArrayList<>();//list tab not select
    /**
     * Source of the server config flags, the account checks and the preferences used throughout.
     */
    private ApplicationController mApp;

    /**
     * initData runs here, so the lists are already filled by the time getInstant returns the
     * instance.
     */
    public TabHomeHelper(ApplicationController application) {
        this.mApp = application;
        initData();
    }

    //add item tab moi: de kiem tra user cu chua co: thi coi nhu tab nay not active
    private void checkItemConfigNew() throws Exception {
        // Candidate entries, all with state 0, for every built-in tab that a saved layout might
        // lack, so a tab added after the layout was saved appears as inactive rather than missing.
        ConfigTabHomeItem no1 = new ConfigTabHomeItem(HomeTab.tab_video, 0);
        ConfigTabHomeItem no2 = new ConfigTabHomeItem(HomeTab.tab_stranger, 0);
        ConfigTabHomeItem no3 = new ConfigTabHomeItem(HomeTab.tab_hot, 0);
        ConfigTabHomeItem no4 = new ConfigTabHomeItem(HomeTab.tab_music, 0);
        ConfigTabHomeItem no5 = new ConfigTabHomeItem(HomeTab.tab_movie, 0);
        ConfigTabHomeItem no6 = new ConfigTabHomeItem(HomeTab.tab_news, 0);
        ConfigTabHomeItem no7 = new ConfigTabHomeItem(HomeTab.tab_tiins, 0);
        ConfigTabHomeItem no8 = new ConfigTabHomeItem(HomeTab.tab_security, 0);
        ConfigTabHomeItem no9 = new ConfigTabHomeItem(HomeTab.tab_selfcare, 0);
        ArrayList<ConfigTabHomeItem> listNewItem = new ArrayList<>();
        listNewItem.add(no1);
        listNewItem.add(no2);
        listNewItem.add(no3);
        listNewItem.add(no4);
        listNewItem.add(no5);
        listNewItem.add(no6);
        // no8 goes in before no7, so new tabs are appended in the order news, security, tiins,
        // selfcare.
        listNewItem.add(no8);
        listNewItem.add(no7);
        listNewItem.add(no9);

        ArrayList<ConfigTabHomeItem> listRemoveItem = new ArrayList<>();
        // Drops each candidate whose tab already appears in the saved data. For example, if the
        // saved layout has tab_video and tab_hot, seven candidates remain.
        for (ConfigTabHomeItem item : listAllItem) {
            for (ConfigTabHomeItem itemNew : listNewItem) {
                if (item.getHomeTab() == itemNew.getHomeTab()) {
                    Log.i(TAG, "item.getHomeTab(): " + item.getHomeTab());
                    listRemoveItem.add(itemNew);
                    break;
                }
            }
        }
        if (!listRemoveItem.isEmpty()) {
            listNewItem.removeAll(listRemoveItem);
        }
        //check config cac tab new theo server config (xem tung truong hop)
        for (ConfigTabHomeItem item : listNewItem) {
            // Only remaining tabs whose flag is on are added, as inactive; a disabled new tab is
            // not recorded at all, so it is checked again on the next initData.
            if (isHomeTabEnable(item.getHomeTab(), mApp)) {
                listNotActiveItem.add(item);
                listAvailableItem.add(item);
                listAllItem.add(item);
            }
        }
        //kiem tra them tab wap chua co
        ArrayList<ConfigTabHomeItem> listWapConfig = mApp.getConfigBusiness().getListTabWap();
        for (ConfigTabHomeItem item : listWapConfig) {
            boolean isTabWapExist = false;
            for (ConfigTabHomeItem itemAll : listAllItem) {
                if (itemAll.getHomeTab() == HomeTab.tab_wap && itemAll.getId().equals(item.getId())) {
                    isTabWapExist = true;
                }
            }
            if (!isTabWapExist) {
                listNotActiveItem.add(item);
                listAvailableItem.add(item);
                listAllItem.add(item);
                Log.i(TAG, "add item: " + item.toString());
            }
        }
    }

    /**
     * One persisted entry, with the keys tab (the enum name), state and idwap; initData reads back
     * exactly these keys.
     */
    private JSONObject convertConfigTabHome(ConfigTabHomeItem item) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("tab", item.getHomeTab().name());
        object.put("state", item.getState());
        object.put("idwap", item.getId());
        return object;
    }

    /**
     * Looks up the active item for a server order index using the same numbering as
     * getHomeTabFromIndex. It returns null when that tab isn't active or the index is not handled;
     * index 8 (wap) never matches, because sortListActiveItem resolves wap slots by id instead.
     */
    private ConfigTabHomeItem getConfigTabHomeItemFromIndex(int index) {
        for (ConfigTabHomeItem item : listActiveItem) {
            switch (index) {
                case 0:
                    if (item.getHomeTab() == HomeTab.tab_hot) {
                        return item;
                    }
                    break;
                case 1:
                    if (item.getHomeTab() == HomeTab.tab_stranger) {
                        return item;
                    }
                    break;
                case 2:
                    if (item.getHomeTab() == HomeTab.tab_video) {
                        return item;
                    }
                    break;
                case 3:
                    if (item.getHomeTab() == HomeTab.tab_movie) {
                        return item;
                    }
                    break;
                case 4:
                    if (item.getHomeTab() == HomeTab.tab_music) {
                        return item;
                    }
                    break;
                case 5:
                    if (item.getHomeTab() == HomeTab.tab_news) {
                        return item;
                    }
                    break;
                case 6:
                    if (item.getHomeTab() == HomeTab.tab_security) {
                        return item;
                    }
                    break;
                case 7:
                    if (item.getHomeTab() == HomeTab.tab_selfcare) {
                        return item;
                    }
                    break;
                case 8:
                    break;
                case 9:
                    if (item.getHomeTab() == HomeTab.tab_tiins) {
                        return item;
                    }
                    break;
            }
        }
        return null;
    }

    /**
     * Builds the pipe-separated label string sent by logConfigTab, in active-list order. For
     * example, active [tab_video, tab_hot, tab_news] gives "videos|social|news". An empty active
     * list gives "notab".
     */
    private String getDataLogConfigTab() {
        if (listActiveItem.isEmpty()) {
            return "notab";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < listActiveItem.size(); i++) {
            ConfigTabHomeItem item = listActiveItem.get(i);
            switch (item.getHomeTab()) {
//                    social|news|videos|music|movies|dating|security|tiin|selfcare
                case tab_hot:
                    builder.append("social");
                    break;
                case tab_news:
                    builder.append("news");
                    break;
                case tab_video:
                    builder.append("videos");
                    break;
                case tab_movie:
                    builder.append("movies");
                    break;
                case tab_stranger:
                    builder.append("dating");
                    break;
                case tab_music:
                    builder.append("music");
                    break;
                case tab_security:
                    builder.append("security");
                    break;
                case tab_tiins:
                    builder.append("tiin");
                    break;
                case tab_selfcare:
                    builder.append("selfcare");
                    break;
            }
            if (i != listActiveItem.size() - 1) {
                builder.append("|");
            }
        }
        return builder.toString();
    }

    /**
     * Any tab without a case keeps the app name that was set before the switch.
     */
    public static String getDescTabHome(HomeTab tab, Context mContext) {
        Resources res = mContext.getResources();
        String result = "";
        result = res.getString(AppResources.string.app_name);
        switch (tab) {
            case tab_hot:
                result = res.getString(AppResources.string.tab_social_des);
                break;
            case tab_news:
                result = res.getString(AppResources.string.tab_news_des);
                break;
            case tab_video:
                result = res.getString(AppResources.string.tab_video_des);
                break;
            case tab_movie:
                result = res.getString(AppResources.string.tab_movie_des);
                break;
            case tab_stranger:
                result = res.getString(AppResources.string.tab_stranger_des);
                break;
            case tab_music:
                result = res.getString(AppResources.string.tab_music_des);
                break;
            case tab_security:
                result = res.getString(AppResources.string.tab_security_des);
                break;
            case tab_tiins:
                result = res.getString(AppResources.string.tab_tiin_des);
                break;
            case tab_selfcare:
                result = res.getString(AppResources.string.sc_selfcare_des);
                break;
        }
        return result;
    }

    /**
     * Builds the menu entry for a tab, with a fixed numeric id per tab plus the name, icon and log
     * function name from the helpers below. It returns null for tabs with no case, such as tab_wap
     * or tab_chat, so callers must check the result.
     */
    public static ItemMoreHome getFunctionTabHome(Context context, ConfigTabHomeItem item) {
        ItemMoreHome result = null;
        switch (item.getHomeTab()) {
            case tab_hot:
                result = new ItemMoreHome(14,
                        getNameTabHome(item.getHomeTab(), context), getResIdTabHome(item.getHomeTab()), null);
                result.setFuncName(LogApi.FuncName.FUNC_SOCIAL.VALUE);
                break;
            case tab_news:
                result = new ItemMoreHome(17,
                        getNameTabHome(item.getHomeTab(), context), getResIdTabHome(item.getHomeTab()), null);
                result.setFuncName(LogApi.FuncName.FUNC_NEWS.VALUE);
                break;
            case tab_video:
                result = new ItemMoreHome(12,
                        getNameTabHome(item.getHomeTab(), context), getResIdTabHome(item.getHomeTab()), null);
                result.setFuncName(LogApi.FuncName.FUNC_VIDEO.VALUE);
                break;
            case tab_movie:
                result = new ItemMoreHome(16,
                        getNameTabHome(item.getHomeTab(), context), getResIdTabHome(item.getHomeTab()), null);
                result.setFuncName(LogApi.FuncName.FUNC_MOVIE.VALUE);
                break;
            case tab_stranger:
                result = new ItemMoreHome(13,
                        getNameTabHome(item.getHomeTab(), context), getResIdTabHome(item.getHomeTab()), null);
                result.setFuncName(LogApi.FuncName.FUNC_STRANGER.VALUE);
                break;
            case tab_music:
                result = new ItemMoreHome(15,
                        getNameTabHome(item.getHomeTab(), context), getResIdTabHome(item.getHomeTab()), null);
                result.setFuncName(LogApi.FuncName.FUNC_MUSIC.VALUE);
                break;
            case tab_security:
                result = new ItemMoreHome(18,
                        getNameTabHome(item.getHomeTab(), context), getResIdTabHome(item.getHomeTab()), null);
                result.setFuncName(LogApi.FuncName.FUNC_SECURITY.VALUE);
                break;
            case tab_tiins:
                result = new ItemMoreHome(24,
                        getNameTabHome(item.getHomeTab(), context), getResIdTabHome(item.getHomeTab()), null);
                result.setFuncName(LogApi.FuncName.FUNC_TIIN.VALUE);
                break;
            case tab_selfcare:
                result = new ItemMoreHome(26,
                        getNameTabHome(item.getHomeTab(), context), getResIdTabHome(item.getHomeTab()), null);
                result.setFuncName(LogApi.FuncName.FUNC_SELFCARE.VALUE);
                break;
            case tab_my_viettel:
                result = new ItemMoreHome(25,
                        getNameTabHome(item.getHomeTab(), context), getResIdTabHome(item.getHomeTab()), null);
                result.setFuncName(LogApi.FuncName.FUNC_MY_VIETTEL.VALUE);
                break;
        }
        return result;
    }

    /**
     * The shared index scheme used by the server's tab order config: 0 hot, 1 stranger, 2 video, 3
     * movie, 4 music, 5 news, 6 security, 7 selfcare, 8 wap, 9 tiins. Other values give null.
     */
    public static HomeTab getHomeTabFromIndex(int index) {
        switch (index) {
            case 0:
                return HomeTab.tab_hot;
            case 1:
                return HomeTab.tab_stranger;
            case 2:
                return HomeTab.tab_video;
            case 3:
                return HomeTab.tab_movie;
            case 4:
                return HomeTab.tab_music;
            case 5:
                return HomeTab.tab_news;
            case 6:
                return HomeTab.tab_security;
            case 7:
                return HomeTab.tab_selfcare;
            case 8:
                return HomeTab.tab_wap;
            case 9:
                return HomeTab.tab_tiins;
            default:
                return null;
        }
    }

    /**
     * Synchronized so that two threads can't each build an instance; the argument is ignored once
     * the instance exists.
     */
    public static synchronized TabHomeHelper getInstant(ApplicationController mApplication) {
        if (mInstant == null) {
            mInstant = new TabHomeHelper(mApplication);
        }
        return mInstant;
    }

    /**
     * Falls back to the app name for tabs without a case. The movie label depends on the account
     * check made through ApplicationController.self(), not through the Context passed in.
     */
    public static String getNameTabHome(HomeTab tab, Context mContext) {
        Resources res = mContext.getResources();
        String mName = res.getString(AppResources.string.app_name);
        switch (tab) {
            case tab_hot:
                mName = res.getString(AppResources.string.tab_onmedia);
                break;
            case tab_news:
                mName = res.getString(AppResources.string.tab_news);
                break;
            case tab_video:
                mName = res.getString(AppResources.string.tab_video);
                break;
            case tab_movie:
                mName = ApplicationController.self().getReengAccountBusiness().isCambodia() ?
                        res.getString(AppResources.string.tab_5dmax) : res.getString(AppResources.string.tab_movie);
                break;
            case tab_stranger:
                mName = res.getString(AppResources.string.tab_stranger);
                break;
            case tab_music:
                mName = res.getString(AppResources.string.tab_music_keeng);
                break;
            case tab_security:
                mName = res.getString(AppResources.string.tab_security);
                break;
            case tab_tiins:
                mName = res.getString(AppResources.string.tab_tiin);
                break;
            case tab_selfcare:
                mName = res.getString(AppResources.string.sc_tab_name);
                break;
        }
        return mName;
    }

    /**
     * Falls back to the launcher icon; as with the name, the movie icon depends on the isCambodia
     * account check.
     */
    public static int getResIdTabHome(HomeTab tab) {
        int resid = AppResources.mipmap.ic_launcher;
        switch (tab) {
            case tab_hot:
                resid = AppResources.drawable.ic_func_interactive;
                break;
            case tab_news:
                resid = AppResources.drawable.ic_func_news;
                break;
            case tab_video:
                resid = AppResources.drawable.ic_func_video;
                break;
            case tab_movie:
                resid = ApplicationController.self().getReengAccountBusiness().isCambodia() ?
                        AppResources.drawable.ic_more_5dmax : AppResources.drawable.ic_func_movie;
                break;
            case tab_stranger:
                resid = AppResources.drawable.ic_func_make_friend;
                break;
            case tab_music:
                resid = AppResources.drawable.ic_func_music;
                break;
            case tab_security:
                resid = AppResources.drawable.ic_more_security;
                break;
            case tab_tiins:
                resid = AppResources.drawable.ic_func_tiin;
                break;
            case tab_selfcare:
                resid = AppResources.drawable.ic_more_selfcare;
                break;
        }
        return resid;
    }

    /**
     * Default layout, used when nothing is saved. setActiveConfigTabHomeItem runs right after each
     * item is built and, when the server order config is non-empty, replaces the state with 1 or 0
     * from that config. So the constructor states and the isCambodia overrides decide the result
     * only when that config is empty.
     */
    private void initConfigTabHomeDefault() {
        ConfigTabHomeItem itemTabVideo = new ConfigTabHomeItem(HomeTab.tab_video, 1);
        setActiveConfigTabHomeItem(itemTabVideo);
        ConfigTabHomeItem itemTabStranger = new ConfigTabHomeItem(HomeTab.tab_stranger, 0);
        setActiveConfigTabHomeItem(itemTabStranger);
        ConfigTabHomeItem itemTabHot = new ConfigTabHomeItem(HomeTab.tab_hot, 0);
        setActiveConfigTabHomeItem(itemTabHot);
        ConfigTabHomeItem itemTabMusic = new ConfigTabHomeItem(HomeTab.tab_music, 0);
        if (mApp.getReengAccountBusiness().isCambodia()) {
            itemTabMusic.setState(1);
        }
        setActiveConfigTabHomeItem(itemTabMusic);
        ConfigTabHomeItem itemTabMovie = new ConfigTabHomeItem(HomeTab.tab_movie, 1);
        if (mApp.getReengAccountBusiness().isCambodia()) {
            itemTabMovie.setState(0);
        }
        setActiveConfigTabHomeItem(itemTabMovie);
        ConfigTabHomeItem itemTabNews = new ConfigTabHomeItem(HomeTab.tab_news, 1);
        if (mApp.getReengAccountBusiness().isCambodia()) {
            itemTabNews.setState(0);
        }
        setActiveConfigTabHomeItem(itemTabNews);
        ConfigTabHomeItem itemTabSecurity = new ConfigTabHomeItem(HomeTab.tab_security, 0);
        setActiveConfigTabHomeItem(itemTabSecurity);
        ConfigTabHomeItem itemTabTiin = new ConfigTabHomeItem(HomeTab.tab_tiins, 0);
        setActiveConfigTabHomeItem(itemTabTiin);
        ConfigTabHomeItem itemTabSelfCare = new ConfigTabHomeItem(HomeTab.tab_selfcare, 1);
        setActiveConfigTabHomeItem(itemTabSelfCare);

        // Each flag check either makes the tab available or marks it -1. Either way the tab is
        // appended to listAllItem, giving the persisted order video, news, movie, stranger, hot,
        // music, security, tiin, selfcare.
        if (mApp.getConfigBusiness().isEnableTabVideo()) {
            listAvailableItem.add(itemTabVideo);
        } else {
            itemTabVideo.setState(-1);
        }
        listAllItem.add(itemTabVideo);
        if (mApp.getConfigBusiness().isEnableTabNews()) {
            listAvailableItem.add(itemTabNews);
        } else {
            itemTabNews.setState(-1);
        }
        listAllItem.add(itemTabNews);
        if (mApp.getConfigBusiness().isEnableTabMovie()) {
            listAvailableItem.add(itemTabMovie);
        } else {
            itemTabMovie.setState(-1);
        }
        listAllItem.add(itemTabMovie);
        if (mApp.getConfigBusiness().isEnableTabStranger()) {
            listAvailableItem.add(itemTabStranger);
        } else {
            itemTabStranger.setState(-1);
        }
        listAllItem.add(itemTabStranger);
        if (mApp.getConfigBusiness().isEnableOnMedia()) {
            listAvailableItem.add(itemTabHot);
        } else {
            itemTabHot.setState(-1);
        }
        listAllItem.add(itemTabHot);
        if (mApp.getConfigBusiness().isEnableTabMusic()) {
            listAvailableItem.add(itemTabMusic);
        } else {
            itemTabMusic.setState(-1);
        }
        listAllItem.add(itemTabMusic);
        // Security needs both its config flag and a second account condition, matching
        // isHomeTabEnable.
        if (mApp.getConfigBusiness().isEnableTabSecurity() && ApplicationController.self().getReengAccountBusiness().isViettel()) {
            listAvailableItem.add(itemTabSecurity);
        } else {
            itemTabSecurity.setState(-1);
        }
        listAllItem.add(itemTabSecurity);

        if (mApp.getConfigBusiness().isEnableTabTiin()) {
            listAvailableItem.add(itemTabTiin);
        } else {
            itemTabTiin.setState(-1);
        }
        listAllItem.add(itemTabTiin);

        if (mApp.getConfigBusiness().isEnableTabSelfCare()) {
            listAvailableItem.add(itemTabSelfCare);
        } else {
            itemTabSelfCare.setState(-1);
        }
        listAllItem.add(itemTabSelfCare);


        // Partitions the available tabs by the state settled above. Disabled tabs are not in
        // listAvailableItem, so they land in neither list.
        for (ConfigTabHomeItem item : listAvailableItem) {
            if (item.getState() == 1) {
                listActiveItem.add(item);
            } else if (item.getState() == 0) {
                listNotActiveItem.add(item);
            }
        }
        // Sorting comes before processListWap, so a wap tab already placed in the active list by
        // the order config is recognised as active and is not appended again as inactive.
        sortListActiveItem();
        //add list wap
        processListWap();
    }

    /**
     * Decides from the server config flags whether a tab may be shown. Structural tabs (home,
     * call, wap, chat, more) are always allowed, and tabs with no case, such as tab_umoney or
     * tab_account, are always refused.
     */
    public static boolean isHomeTabEnable(HomeTab tab, ApplicationController mApp) {
        boolean result = true;
        switch (tab) {
            case tab_hot:
                result = mApp.getConfigBusiness().isEnableOnMedia();
                break;
            case tab_news:
                result = mApp.getConfigBusiness().isEnableTabNews();
                break;
            case tab_video:
                result = mApp.getConfigBusiness().isEnableTabVideo();
                break;
            case tab_movie:
                result = mApp.getConfigBusiness().isEnableTabMovie();
                break;
            case tab_stranger:
                result = mApp.getConfigBusiness().isEnableTabStranger();
                break;
            case tab_music:
                result = mApp.getConfigBusiness().isEnableTabMusic();
                break;
            case tab_security:
                result = mApp.getConfigBusiness().isEnableTabSecurity() && mApp.getReengAccountBusiness().isViettel();
                break;
            case tab_tiins:
                result = mApp.getConfigBusiness().isEnableTabTiin();
                break;
            case tab_selfcare:
                result = mApp.getConfigBusiness().isEnableTabSelfCare();
                break;
            case tab_my_viettel:
                result = mApp.getConfigBusiness().isEnableTabMyViettel();
                break;
            case tab_home://khong anh huong den cau hinh
            case tab_call:
            case tab_wap:
            case tab_chat:
            case tab_more:
                result = true;
                break;
            default:
                result = false;
        }
        return result;
    }

    /**
     * Close to isHomeTabEnable, but here security depends only on its config flag, and tab_home,
     * along with every other tab not listed, returns false.
     */
    public static boolean isTabAvailable(HomeTab tab, ApplicationController mApp) {
        boolean result = false;
        if (tab == HomeTab.tab_chat || tab == HomeTab.tab_call || tab == HomeTab.tab_more) {
            return true;
        }
        switch (tab) {
            case tab_wap:
                result = true;
                break;
            case tab_video:
                result = mApp.getConfigBusiness().isEnableTabVideo();
                break;
            case tab_news:
                result = mApp.getConfigBusiness().isEnableTabNews();
                break;
            case tab_movie:
                result = mApp.getConfigBusiness().isEnableTabMovie();
                break;
            case tab_stranger:
                result = mApp.getConfigBusiness().isEnableTabStranger();
                break;
            case tab_hot:
                result = mApp.getConfigBusiness().isEnableOnMedia();
                break;
            case tab_music:
                result = mApp.getConfigBusiness().isEnableTabMusic();
                break;
            case tab_security:
                result = mApp.getConfigBusiness().isEnableTabSecurity();
                break;
            case tab_tiins:
                result = mApp.getConfigBusiness().isEnableTabTiin();
                break;
            case tab_selfcare:
                result = mApp.getConfigBusiness().isEnableTabSelfCare();
                break;
            default:
                result = false;
        }
        return result;
    }

    /**
     * A configured wap tab counts as active only when its id is non-empty and equals the id of a
     * tab_wap item in listActiveItem. Every other wap tab is set to state 0 and appended to the
     * available, inactive and all lists.
     */
    private void processListWap() {
        ArrayList<ConfigTabHomeItem> listWapConfig = mApp.getConfigBusiness().getListTabWap();
        if (listWapConfig != null && !listWapConfig.isEmpty()) {
            Log.i(TAG, "add all listwap: " + listWapConfig.size());
            ArrayList<ConfigTabHomeItem> listConfigNotActive = new ArrayList<>();
            for (int i = 0; i < listWapConfig.size(); i++) {
                ConfigTabHomeItem item = listWapConfig.get(i);
                boolean isTabWapActive = false;
                for (int j = 0; j < listActiveItem.size(); j++) {
                    if (listActiveItem.get(j).getHomeTab() == HomeTab.tab_wap) {
                        if (!TextUtils.isEmpty(item.getId()) && item.getId().equals(listActiveItem.get(j).getId())) {
                            isTabWapActive = true;
                        }
                    }
                }
                if (!isTabWapActive) {
                    item.setState(0);
                    Log.i(TAG, "wap not active: " + item.toString());
                    listConfigNotActive.add(item);
                }
            }
            if (!listConfigNotActive.isEmpty()) {
                listAvailableItem.addAll(listConfigNotActive);
                listNotActiveItem.addAll(listConfigNotActive);
                listAllItem.addAll(listConfigNotActive);
            }
        }
    }

    /**
     * Sets state 1 when the tab's index (see getHomeTabFromIndex) appears in the server order
     * config; a wap tab also needs idTabWap equal to its own id. Otherwise it sets 0. An empty or
     * null config returns early and keeps the existing state. For example, config indices [0, 2,
     * 5] activate hot, video and news. Tabs with no index here, such as security, always get 0
     * when the config is present.
     */
    private void setActiveConfigTabHomeItem(ConfigTabHomeItem item) {
        ArrayList<TabHomeDefault> listConfig = mApp.getConfigBusiness().getOrderTabHomeConfig();
        if (listConfig == null || listConfig.isEmpty()) {
            return;
        }
        int index = -1;
        switch (item.getHomeTab()) {
            case tab_video:
                index = 2;
                break;
            case tab_news:
                index = 5;
                break;
            case tab_movie:
                index = 3;
                break;
            case tab_stranger:
                index = 1;
                break;
            case tab_hot:
                index = 0;
                break;
            case tab_music:
                index = 4;
                break;
            case tab_tiins:
                index = 9;
                break;
            case tab_selfcare:
                index = 7;
                break;
            case tab_wap:
                index = 8;
                break;
        }

        // Index 8 entries are compared by wap id. item.getId() is dereferenced, so a wap item
        // reaching that branch must have an id.
        if (index != -1) {
            for (int i = 0; i < listConfig.size(); i++) {
                TabHomeDefault tabHome = listConfig.get(i);
                if (tabHome.getTabIndex() == index) {
                    if (index != 8) {
                        item.setState(1);
                        return;
                    }
                    if (item.getId().equals(tabHome.getIdTabWap())) {
                        item.setState(1);
                        return;
                    }
                }
            }
        }
        item.setState(0);
    }

    /**
     * Walks the server order config and moves each matching active item to slot i. Example: active
     * [video, news, hot] with config indexes [0, 5, 2]. At i=0, hot moves to the front, giving
     * [hot, video, news]. At i=1, news moves to slot 1, giving [hot, news, video]. At i=2, video
     * is removed and re-inserted at 2. Returns early and leaves the order untouched when the
     * config is empty.
     */
    private void sortListActiveItem() {
        ArrayList<TabHomeDefault> listConfig = mApp.getConfigBusiness().getOrderTabHomeConfig();
        if (listConfig == null || listConfig.isEmpty()) {
            return;
        }
        for (int i = 0; i < listConfig.size(); i++) {
            TabHomeDefault tabHome = listConfig.get(i);
            int tabIndex = tabHome.getTabIndex();
            // A wap slot with an id pulls the matching configured wap tab in as active at this
            // slot and also appends it to the available and all lists.
            if (tabIndex == 8 && !TextUtils.isEmpty(listConfig.get(i).getIdTabWap())) {
                //tab thu 8 va la wap
                ArrayList<ConfigTabHomeItem> listWap = mApp.getConfigBusiness().getListTabWap();
                for (ConfigTabHomeItem item : listWap) {
                    if (listConfig.get(i).getIdTabWap().equals(item.getId())) {
                        item.setState(1);
                        listActiveItem.remove(item);
                        // When i is past the current size, the item is appended instead, because
                        // add(i, item) would throw for an index greater than the size.
                        if (i > listActiveItem.size()) {
                            listActiveItem.add(item);
                        } else {
                            listActiveItem.add(i, item);
                        }
                        listAvailableItem.add(item);
                        listAllItem.add(item);
                    }
                }
            } else {
                ConfigTabHomeItem item = getConfigTabHomeItemFromIndex(tabIndex);
                // Only tabs already active are reordered; an inactive tab named in the config is
                // not promoted here.
                if (item != null && isTabActive(item.getHomeTab(), item.getId())) {
                    listActiveItem.remove(item);
                    if (i > listActiveItem.size()) {
                        listActiveItem.add(item);
                    } else {
                        listActiveItem.add(i, item);
                    }
                }
            }
        }
    }

    /**
     * Maps a deep-link target to a position. A wap tab matched by id returns its active index plus
     * 2, the same offset findTabFromPosition uses; other tabs return their raw active index. When
     * nothing matches, it returns 0.
     */
    public int findPositionFromDeepLink(HomeTab tab, String idWap) {
        for (int i = 0; i < listActiveItem.size(); i++) {
            ConfigTabHomeItem item = listActiveItem.get(i);
            if (item.getHomeTab() == tab) {
                if (tab == HomeTab.tab_wap) {
                    if (!TextUtils.isEmpty(idWap) && idWap.equals(item.getId())) {
                        return i + 2;
                    }
                } else {
                    return i;
                }

            }
        }
        return 0;
    }

    /**
     * Pager positions: 0 or below is chat, 1 is news, 2 through size+1 map to listActiveItem at
     * position-2, and anything beyond is tab_home. For example, with three active tabs, position 4
     * gives the third active tab and position 5 gives tab_home.
     */
    public HomeTab findTabFromPosition(int position) {
        if (position <= 0) {
            return HomeTab.tab_chat;
        }
        if (position == 1) {
            return HomeTab.tab_news;
        }
        if (position <= listActiveItem.size() + 1) {
            return listActiveItem.get(position - 2).getHomeTab();
        }
        return HomeTab.tab_home;
    }

    /**
     * These getters return the live lists, so callers see later updates, except after initData's
     * empty-preference branch, which swaps in new list objects.
     */
    public CopyOnWriteArrayList<ConfigTabHomeItem> getListActiveItem() {
        return listActiveItem;
    }

    public CopyOnWriteArrayList<ConfigTabHomeItem> getListAllItem() {
        return listAllItem;
    }

    public CopyOnWriteArrayList<ConfigTabHomeItem> getListNotActiveItem() {
        return listNotActiveItem;
    }

    /**
     * Searches the active tabs first, then the inactive ones; id is dereferenced, so it must not
     * be null.
     */
    public ConfigTabHomeItem getTabWapItem(String id) {
        for (int i = 0; i < listActiveItem.size(); i++) {
            ConfigTabHomeItem item = listActiveItem.get(i);
            if (item.getHomeTab() == HomeTab.tab_wap && id.equals(item.getId())) {
                return item;
            }
        }
        for (int i = 0; i < listNotActiveItem.size(); i++) {
            ConfigTabHomeItem item = listNotActiveItem.get(i);
            if (item.getHomeTab() == HomeTab.tab_wap && id.equals(item.getId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Clears all four lists, then rebuilds them from the saved JSON or, when nothing is saved,
     * from defaults. The default branch also replaces the list objects, so references handed out
     * earlier by the getters stop tracking the helper.
     */
    public void initData() {
        listAllItem.clear();
        listAvailableItem.clear();
        listActiveItem.clear();
        listNotActiveItem.clear();
        String dataSave = mApp.getPref()
                .getString("PREF_SAVE_LIST_CONFIG_TAB_HOME_V1", "");
        if (TextUtils.isEmpty(dataSave)) {
            listAllItem = new CopyOnWriteArrayList<>();
            listAvailableItem = new CopyOnWriteArrayList<>();
            listActiveItem = new CopyOnWriteArrayList<>();
            listNotActiveItem = new CopyOnWriteArrayList<>();
            initConfigTabHomeDefault();
        } else {
            try {
                JSONArray jsonArray = new JSONArray(dataSave);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    if (object != null) {
                        // fromString turns an unknown name into tab_chat, so entries it can't
                        // parse are skipped together with the chat and more entries.
                        HomeTab tab = HomeTab.fromString(object.optString("tab"));
                        if (tab == HomeTab.tab_chat || tab == HomeTab.tab_more) {
                            continue;//bo qua
                        }
                        int state = object.optInt("state");
                        String idWap = object.optString("idwap");
                        ConfigTabHomeItem item = new ConfigTabHomeItem(tab, state);
                        // A wap entry is rebuilt from the current config by idwap, and its saved
                        // state is put back; if the config no longer has that wap tab, the entry
                        // is dropped.
                        if (tab == HomeTab.tab_wap) {
                            item = mApp.getConfigBusiness().getConfigTabHomeWap(idWap);
                            if (item == null) {
                                continue;//bo qua
                            }
                            item.setState(state);
                            Log.i(TAG, "tab wap: " + item.toString());
                        }

                        // An enabled tab with a saved state of 1 becomes active; any other saved
                        // state is set to 0. A disabled tab is stored with -1 and kept only in
                        // listAllItem, so it keeps its place if it is enabled later.
                        if (isHomeTabEnable(tab, mApp)) {
                            if (state == 1) {
                                listActiveItem.add(item);
                            } else {
                                item.setState(0);
                                listNotActiveItem.add(item);
                            }
                            listAvailableItem.add(item);
                        } else {
                            item.setState(-1);
                        }
                        listAllItem.add(item);
                    }
                }
                // Appends built-in and wap tabs that the saved data does not mention, so newly
                // shipped tabs appear as inactive.
                checkItemConfigNew();
            } catch (Exception e) {
                Log.i(TAG, "init item Tab Home exception:", e);
                LogFileSaver.getInstance().writeLog("init item Tab Home exception: " + e.toString());
            }
        }
    }

    /**
     * Structural tabs always count as active. A wap tab counts only when a non-empty idWap matches
     * an active wap item; any other tab counts when its type is in listActiveItem.
     */
    public boolean isTabActive(HomeTab tab, String idWap) {
        if (tab == HomeTab.tab_chat || tab == HomeTab.tab_call || tab == HomeTab.tab_more || tab == HomeTab.tab_home) {
            return true;
        }
        for (int i = 0; i < listActiveItem.size(); i++) {
            ConfigTabHomeItem item = listActiveItem.get(i);
            if (item.getHomeTab() == tab) {
                if (tab != HomeTab.tab_wap) {
                    return true;
                } else {
                    if (!TextUtils.isEmpty(idWap) && idWap.equals(item.getId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Serializes tabs with state 0 or 1 first, in list order, then the -1 ones, so disabled tabs
     * sink to the end. For example, [video(1), hot(-1), news(0)] is saved as video, news, hot. A
     * failure in the first pass returns "", which initData treats as no saved layout.
     */
    public String listTabHomeToString(CopyOnWriteArrayList<ConfigTabHomeItem> listSave) {
        JSONArray jsonArray = new JSONArray();
        ArrayList<ConfigTabHomeItem> listNotAvailableItem = new ArrayList<>();
        for (int i = 0; i < listSave.size(); i++) {//lua ban dau
            ConfigTabHomeItem item = listSave.get(i);
            if (item.getState() != -1) {
                try {
                    jsonArray.put(convertConfigTabHome(item));
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    return "";
                }
            } else {
                listNotAvailableItem.add(item);
            }
        }
        // not available items go last
        for (int i = 0; i < listNotAvailableItem.size(); i++) {
            ConfigTabHomeItem item = listNotAvailableItem.get(i);
            try {
                jsonArray.put(convertConfigTabHome(item));
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }
        return jsonArray.toString();
    }

    /**
     * Posts the active layout to the server, with the listeners ignoring both success and failure.
     * Volley calls getParams when it sends the request, so the data reflects listActiveItem at
     * send time, not at enqueue time.
     */
    public void logConfigTab() {
        final String url = ConfigLocalized.DOMAIN_KAKOAK_API + "/SampleAPI/v2/user/setting/onOffTab";
        StringRequest request = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                String data = getDataLogConfigTab();
                Log.i(TAG, "data: " + data);
                String timeStamp = String.valueOf(System.currentTimeMillis());
                String msisdn = mApp.getReengAccountBusiness().getJidNumber();
                String token = mApp.getReengAccountBusiness().getToken();
                // The security value comes from HttpHelper.encryptDataV2 over msisdn, data, token
                // and timestamp concatenated in that order, with the token also passed in. The
                // same data and timestamp strings are sent, so they must match the ones used here.
                String raw = msisdn + data + token + timeStamp;

                String security = HttpHelper.encryptDataV2(mApp, raw, mApp.getReengAccountBusiness().getToken());

                params.put("msisdn", mApp.getReengAccountBusiness().getJidNumber());
                params.put("data", data);
                params.put("security", security);
                params.put("timestamp", timeStamp);

                return params;
            }
        };
        VolleyHelper.getInstance(mApp).addRequestToQueue(request, TAG, false);
    }

    /**
     * The caller's list becomes listAllItem itself, not a copy, and the other three lists are
     * rebuilt from its states.
     */
    public void setListAllItem(CopyOnWriteArrayList<ConfigTabHomeItem> listAllItem) {
        this.listAllItem = listAllItem;
        listAvailableItem.clear();
        listActiveItem.clear();
        listNotActiveItem.clear();
        for (ConfigTabHomeItem item : this.listAllItem) {
            if (item.getState() != -1) {
                listAvailableItem.add(item);
                if (item.getState() == 1) {
                    listActiveItem.add(item);
                } else if (item.getState() == 0) {
                    listNotActiveItem.add(item);
                }
            }
        }

        // Saves under the key that initData reads. apply() writes asynchronously, and logConfigTab
        // comes last because getDataLogConfigTab reads the listActiveItem rebuilt above.
        String dataSave = listTabHomeToString(this.listAllItem);
        Log.i(TAG, "dataSave: " + dataSave);
        mApp.getPref().edit().putString("PREF_SAVE_LIST_CONFIG_TAB_HOME_V1",
                dataSave).apply();
        //log thong tin man hinh cai dat tab
        logConfigTab();
    }

    /**
     * Constant names are stored as the tab value in preferences, so renaming one breaks saved
     * layouts: fromString falls back to tab_chat, and initData skips that entry.
     */
    public enum HomeTab {
        tab_home, tab_chat, tab_call, tab_hot, tab_stranger, tab_more, tab_video, tab_movie,
        tab_music, tab_news, tab_security, tab_tiins, tab_wap, tab_my_viettel, tab_selfcare,
        tab_umoney, tab_account;

        /**
         * valueOf throws for null or unknown names; both are logged and mapped to tab_chat.
         */
        public static HomeTab fromString(String src) {
            try {
                return valueOf(src);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                return tab_chat;
            }
        }
    }


}
