package com.lordenix.kakoak.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.BottomNavigationTab;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lordenix.analytics.Analytics;
import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.api.ChatListeners;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.ChatActionListener2;
import com.lordenix.kakoak.callback.ConfigChangeListener;
import com.lordenix.kakoak.callback.DataReadyListener2;
import com.lordenix.kakoak.fragment.call.TabCallFragment;
import com.lordenix.kakoak.fragment.home.HomeProfileFragment;
import com.lordenix.kakoak.fragment.home.tabmobile.TabMobileFragment;
import com.lordenix.kakoak.fragment.musickeeng.TabStrangerFragment;
import com.lordenix.kakoak.helper.CallHelper.DeepLinkHandler;
import com.lordenix.kakoak.helper.ListenerHelper;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.helper.tabconfig.TabConfig;
import com.lordenix.kakoak.model.model.TabItem;
import com.lordenix.kakoak.module.rVideo.fragment.RTabVideoFragment;
import com.lordenix.kakoak.module.selfcare.fragment.tallaren.SCHomeFragment;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomePagerFragment extends Fragment implements BottomNavigationBar.OnTabSelectedListener,
        ChatListeners.ChatEventListener, ConfigChangeListener, DataReadyListener2, ChatActionListener2 {
    private static final String TAG = "HomePagerFragment";
    /**
     * The static reference holds the fragment, and through it the activity. It is nulled in
     * onPause so it does not outlive the visible fragment.
     */
    @SuppressLint("StaticFieldLeak")
    private static HomePagerFragment activeInstance = null;
    private BottomNavigationBar bottomNavigationBar;
    private TextBadgeItem homeBadge;
    private TextBadgeItem chatBadge;
    private TextBadgeItem hotBadge;
    private TextBadgeItem strangerBadge;
    private TextBadgeItem videoBadge;
    private TextBadgeItem musicBadge;
    private TextBadgeItem movieBadge;
    private TextBadgeItem newsBadge;
    private TextBadgeItem securityBadge;
    private ViewPager viewPager;
    private ArrayList<TabItem> tabItems;
    private PagerAdapter pagerAdapter;
    /**
     * This is updated when a swipe settles and when the pager is built. setTabIcon reads it to
     * restore the selected state.
     */
    private int currentTabIndex = 0;
    /**
     * This is true from a bottom bar tap until the pager settles on a page.
     */
    private boolean selectingTab = false;
    private int unreadMessageCount = 0;

    private boolean visibilityFlag = false;

    private ApplicationController app;
    private HomeActivity activity;
    private Resources resources;
    /**
     * The initial -1 marks no known child index, and forwardToStrangerTab skips it.
     */
    private int fragmentIndex = -1;

    /**
     * An empty arguments bundle is set so that getArguments() is non-null.
     */
    public static HomePagerFragment newInstance() {
        HomePagerFragment fragment = new HomePagerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static HomePagerFragment getInstance() {
        return activeInstance;
    }

    @Override
    public void onAttach(Activity context) {
        // The host must be a HomeActivity, or this cast throws ClassCastException.
        activity = (HomeActivity) context;
        app = (ApplicationController) context.getApplicationContext();
        resources = app.getResources();
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPageReady() {

    }

    @Override
    public void onStatusUpdate() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The start time is used only to log how long view creation takes.
        long startTime = System.currentTimeMillis();

        // inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_home_main, container, false);

        // init ui element
        viewPager = (ViewPager) rootView.findViewById(R.id.home_fragment_view_pager);
        bottomNavigationBar = (BottomNavigationBar) rootView.findViewById(R.id.home_fragment_bottom_navigation_bar);

        activity.setHomePagerViews(viewPager, bottomNavigationBar);

        // Tabs are built now only if the sticker manager is ready. Otherwise a loading dialog is
        // shown, and refreshTabs later hides it and builds the tabs.
        if (app.getStickerManager().isReady()) {
            initViewPager();
        } else {
            // wait for the config before building the tabs
            activity.showLoadingDialog("", R.string.loadding_data);
            ListenerHelper.getInstance().register((DataReadyListener2) this);
            Analytics.getInstance().trackEvent("Draw item home pager init config bussiness not ready");
            DeepLinkHandler.track(app, "TAB_CONFIG", "Draw item home pager init config bussiness not ready");
        }

        // Each registration here is undone in onDestroyView.
        ListenerHelper.getInstance().register((ChatActionListener2) this);
        app.setBadgeListener(this);

        ListenerHelper.getInstance().register((ChatListeners.ChatEventListener) this);

        Logger.debug(TAG, "[perform] onCreateView: " + (System.currentTimeMillis() - startTime));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        activeInstance = this;
        if (app.isDataReady()) {
            unreadMessageCount = app.getMessageManager().getUnreadMessageCount();
            Logger.info(TAG, "onResume unreadMsg: " + unreadMessageCount);
            updateChatBadge();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        activeInstance = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ListenerHelper.getInstance().unregister((ChatActionListener2) this);
        // This unregister also runs when the listener was never registered because the data was
        // already ready.
        ListenerHelper.getInstance().unregister((DataReadyListener2) this);
        ListenerHelper.getInstance().unregister((ChatListeners.ChatEventListener) this);
        // Clearing the listener means the application no longer holds this fragment after its view
        // is gone.
        app.setBadgeListener(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger.debug(TAG, "setUserVisibleHint: " + isVisibleToUser);
        // getInstance returns this fragment only while it is visible or resumed. It is cleared on
        // pause and on becoming hidden.
        activeInstance = isVisibleToUser ? this : null;
        super.setUserVisibleHint(isVisibleToUser);
        // update visible fragment
        if (isVisibleToUser && viewPager != null) {
            // The view pager is null until onCreateView has run.
            activity.setCurrentTabIndex(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onDataReady() {
        // All badges are refreshed together once message data is available.
        unreadMessageCount = app.getMessageManager().getUnreadMessageCount();
        Logger.info(TAG, "onDataReady unreadMsg: " + unreadMessageCount);
        updateChatBadge();
        updateHotBadge();
        updateVideoBadge();
        updateMovieBadge();
        updateMusicBadge();
        updateNewsBadge();
        updateSecurityBadge();
    }

    @Override
    public void onUnreadMessageChanged(int unreadMsg) {
        unreadMessageCount = unreadMsg;
        Logger.info(TAG, "onChangeUnreadMessage unreadMsg: " + unreadMessageCount);
        updateChatBadge();
    }

    /// ==> UI Setup
    private void initViewPager() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // init tab config
        setupTabs();

        // set tab event
        bottomNavigationBar.setTabSelectedListener(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(5);
        // The index is restored from the activity so a rebuild lands on the same tab. It is stored
        // back from the pager afterwards, so the activity holds the item the pager actually shows.
        currentTabIndex = activity.getCurrentTabIndex();
        viewPager.setCurrentItem(currentTabIndex);
        Logger.info(TAG, "-----------mViewPager.setCurrentItem: " + currentTabIndex);

        bottomNavigationBar.selectTab(currentTabIndex);
        activity.setCurrentTabIndex(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            float scrollPosition;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of exactly 0 means the pager has settled on a page. This ends a
                // tab-initiated selection and records the settled index.
                if (Float.compare(positionOffset, 0) == 0) {
                    // swipe finished
                    selectingTab = false;
                    currentTabIndex = position;
                }
                // This combines page and fraction, e.g. position 1 with offset 0.25 gives 1.25.
                scrollPosition = position + positionOffset;
            }

            @Override
            public void onPageSelected(final int position) { // tabIndex of viewpager
                bottomNavigationBar.selectTab(position);
                activity.setCurrentTabIndex(position);
                // The first matching branch wins. If TabConfig maps two types to one position, the
                // earlier branch handles it. A hot position with the hot tab disabled falls
                // through to the later checks.
                if (position == TabConfig.from(app).getPosition(TabConfig.TabType.tab_home, null)) {
                    onHomeTabSelected();
                } else if (position == TabConfig.from(app).getPosition(TabConfig.TabType.tab_chat, null)) {
                    showMobileTab();
                } else if (position == TabConfig.from(app).getPosition(TabConfig.TabType.tab_hot, null)
                        && app.getStickerManager().isHotTabEnabled()) {
                    dismissHotBadge();
                    ListUtils.openTabPage(app, activity, "social", "");
                } else if (position == TabConfig.from(app).getPosition(TabConfig.TabType.tab_video, null)) {
                    dismissVideoBadge();
                    ListUtils.openTabPage(app, activity, "videos", "");
                } else if (position == TabConfig.from(app).getPosition(TabConfig.TabType.tab_movie, null)) {
                    dismissMovieBadge();
                    ListUtils.openTabPage(app, activity, "movies", "");
                } else if (position == TabConfig.from(app).getPosition(TabConfig.TabType.tab_music, null)) {
                    dismissMusicBadge();
                    ListUtils.openTabPage(app, activity, "music", "");
                } else if (position == TabConfig.from(app).getPosition(TabConfig.TabType.tab_news, null)) {
                    dismissNewsBadge();
                    ListUtils.openTabPage(app, activity, "news", "");
                } else if (position == TabConfig.from(app).getPosition(TabConfig.TabType.tab_security, null)) {
                    dismissSecurityBadge();
                } else if (position == TabConfig.from(app).getPosition(TabConfig.TabType.tab_stranger, null)) {
                    ListUtils.openTabPage(app, activity, "dating", "");
                } else if(position == TabConfig.from(app).getPosition(TabConfig.TabType.tab_tiins, null)) {
                    ListUtils.openTabPage(app, activity, "tiin", "");
                    onTabIdle();
                } else if (position == TabConfig.from(app).getPosition(TabConfig.TabType.tab_selfcare, null)) {
                    // nothing to do for the selfcare tab
                } else if(tabItems != null && tabItems.size() > position) {
                    if(position >= 0) {
                        TabItem item = tabItems.get(position);
                        if(item != null) {
                            if(item.getTabType() == TabConfig.TabType.tab_wap) {
                                ListUtils.openTabPage(app, activity, "wap", item.getUrl());
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Logger.info("Animation: state", "" + state);
            }
        });
    }

    /**
     * This posts a MessageEvent with expanded set to true on the app's EventBus.
     */
    private void showMobileTab() {
        TabMobileFragment.MessageEvent event = new TabMobileFragment.MessageEvent();
        event.setExpanded(true);
        com.lordenix.kakoak.helper.EventBus.getDefault().post(event);
    }

    private void dismissVideoBadge() {
        // The time is stored only while the badge is visible, so revisiting the tab does not move
        // the saved time forward. The update*Badge methods read this key back, and hide() runs on
        // the UI thread.
        if (videoBadge != null && !videoBadge.isHidden()) {
            // only update if visible
            Logger.info(TAG, "save time: " + System.currentTimeMillis());
            app.getPreferences().edit().putLong("PREF_LAST_SHOW_ALERT_TAB_VIDEO", System.currentTimeMillis()).apply();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoBadge.hide(false);
                }
            });
        }
    }

    private void dismissMovieBadge() {
        if (movieBadge != null && !movieBadge.isHidden()) {
            // only update if visible
            Logger.info(TAG, "save time: " + System.currentTimeMillis());
            app.getPreferences().edit().putLong("PREF_LAST_SHOW_ALERT_TAB_MOVIE", System.currentTimeMillis()).apply();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    movieBadge.hide(false);
                }
            });
        }
    }

    private void dismissMusicBadge() {
        if (musicBadge != null && !musicBadge.isHidden()) {
            // only update if visible
            Logger.info(TAG, "save time: " + System.currentTimeMillis());
            app.getPreferences().edit().putLong("PREF_LAST_SHOW_ALERT_TAB_MUSIC", System.currentTimeMillis()).apply();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    musicBadge.hide(false);
                }
            });
        }
    }

    private void dismissNewsBadge() {
        if (newsBadge != null && !newsBadge.isHidden()) {
            // only update if visible
            Logger.info(TAG, "save time: " + System.currentTimeMillis());
            app.getPreferences().edit().putLong("PREF_LAST_SHOW_ALERT_TAB_NEWS", System.currentTimeMillis()).apply();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    newsBadge.hide(false);
                }
            });
        }
    }

    private void dismissSecurityBadge() {
        if (securityBadge != null && !securityBadge.isHidden()) {
            // only update if visible
            Logger.info(TAG, "save time: " + System.currentTimeMillis());
            app.getPreferences().edit().putLong("PREF_LAST_SHOW_ALERT_TAB_SECURITY", System.currentTimeMillis()).apply();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    securityBadge.hide(false);
                }
            });
        }
    }

    private void onTabIdle() {
    }

    private void onHomeTabSelected() {
        Logger.debug(TAG, "onTabHomeSelected");
    }

    public void forwardToStrangerTab(int tabIndex) {
        // This acts only for fragmentIndex above 0, so it does nothing at the initial -1. The
        // index must also be below the child fragment count, or get() throws.
        if (fragmentIndex > 0) {
            Fragment fragment = getChildFragmentManager().getFragments().get(fragmentIndex);
            if (fragment != null && fragment instanceof TabStrangerFragment) {
                ((TabStrangerFragment) fragment).setCurrentTab(tabIndex);
            }
        }
    }

    /**
     * The tap drives the pager. selectingTab stays true until onPageScrolled reports a settled
     * page.
     */
    @Override
    public void onTabSelected(int position) {
        viewPager.setCurrentItem(position);
        selectingTab = true;
    }

    @Override
    public void onTabUnselected(int position) {
        Logger.debug(TAG, "onTabUnselected: " + position);
    }

    @Override
    public void onTabReselected(int position) {
        Logger.debug(TAG, "onTabReselected: " + position);
        activity.onTabReselected(position);
    }

    private void dismissHotBadge() {
        if (hotBadge != null && !hotBadge.isHidden()) {
            // only update if visible
            Logger.info(TAG, "save time: " + System.currentTimeMillis());
            app.getPreferences().edit().putLong("PREF_LAST_SHOW_ALERT_TAB_HOT", System.currentTimeMillis()).apply();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hotBadge.hide(false);
                }
            });
        }
    }

    private void updateChatBadge() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (chatBadge != null) {
                    if (unreadMessageCount > 0) {
                        Logger.info(TAG, "showBadgeChat");
                        // The count is capped for display: 3 shows "3", 5 shows "5", 6 or more
                        // shows "+5".
                        String data = unreadMessageCount > 5 ? "+5" : String.valueOf(unreadMessageCount);
                        chatBadge.setText(data);
                        chatBadge.show(false);
                    } else {
                        Logger.info(TAG, "hideBadgeChat");
                        // The text is reset to "0" while hidden, matching the initial badge text.
                        chatBadge.setText("0");
                        chatBadge.hide(false);
                    }
                }
            }
        });
    }

    private void updateHotBadge() {
        if (hotBadge == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This key must match the one written in dismissHotBadge. If it was never written,
                // it reads 0.
                long lastOpenHot = app.getPreferences().getLong("PREF_LAST_SHOW_ALERT_TAB_HOT", 0);
                // The badge is hidden once TimeUtils.isExpired reports the stored time expired,
                // and shown otherwise.
                if (TimeUtils.isExpired(lastOpenHot)) {
                    hotBadge.hide(false);
                } else {
                    hotBadge.show(false);
                }
            }
        });
    }

    private void updateVideoBadge() {
        if (videoBadge == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long lastOpenHot = app.getPreferences().getLong("PREF_LAST_SHOW_ALERT_TAB_VIDEO", 0);
                if (TimeUtils.isExpired(lastOpenHot)) {
                    videoBadge.hide(false);
                } else {
                    videoBadge.show(false);
                }
            }
        });
    }

    private void updateMusicBadge() {
        if (musicBadge == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long lastOpenHot = app.getPreferences().getLong("PREF_LAST_SHOW_ALERT_TAB_MUSIC", 0);
                if (TimeUtils.isExpired(lastOpenHot)) {
                    musicBadge.hide(false);
                } else {
                    musicBadge.show(false);
                }
            }
        });
    }

    private void updateMovieBadge() {
        if (movieBadge == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long lastOpenHot = app.getPreferences().getLong("PREF_LAST_SHOW_ALERT_TAB_MOVIE", 0);
                if (TimeUtils.isExpired(lastOpenHot)) {
                    movieBadge.hide(false);
                } else {
                    movieBadge.show(false);
                }
            }
        });
    }

    private void updateNewsBadge() {
        if (newsBadge == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long lastOpenHot = app.getPreferences().getLong("PREF_LAST_SHOW_ALERT_TAB_NEWS", 0);
                if (TimeUtils.isExpired(lastOpenHot)) {
                    newsBadge.hide(false);
                } else {
                    newsBadge.show(false);
                }
            }
        });
    }

    private void updateSecurityBadge() {
        if (securityBadge == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long lastOpenHot = app.getPreferences().getLong("PREF_LAST_SHOW_ALERT_TAB_SECURITY", 0);
                if (TimeUtils.isExpired(lastOpenHot)) {
                    securityBadge.hide(false);
                } else {
                    securityBadge.show(false);
                }
            }
        });
    }

    private void setupTabs() {
        bottomNavigationBar.a(1);
        bottomNavigationBar.b(1);
        bottomNavigationBar.b();
        homeBadge = new TextBadgeItem().b(1).a(com.brirodor.R.color.red).setText("0").a(false).hide(false);
        chatBadge = new TextBadgeItem().b(1).a(com.brirodor.R.color.red).setText("0").a(false).hide(false);
        hotBadge = new TextBadgeItem().b(1).a(com.brirodor.R.color.red).setText("N").a(false).hide(false);
        strangerBadge = new TextBadgeItem().b(1).a(com.brirodor.R.color.red).setText("N").a(false).hide(false);
        videoBadge = new TextBadgeItem().b(1).a(com.brirodor.R.color.red).setText("N").a(false).hide(false);
        movieBadge = new TextBadgeItem().b(1).a(com.brirodor.R.color.red).setText("N").a(false).hide(false);
        musicBadge = new TextBadgeItem().b(1).a(com.brirodor.R.color.red).setText("N").a(false).hide(false);
        newsBadge = new TextBadgeItem().b(1).a(com.brirodor.R.color.red).setText("N").a(false).hide(false);
        securityBadge = new TextBadgeItem().b(1).a(com.brirodor.R.color.red).setText("N").a(false).hide(false);
        // The list is reused and cleared so that a rebuild through refreshTabs does not keep
        // entries from the previous build.
        if (tabItems == null) {

            tabItems = new ArrayList<>();
        } else {
            tabItems.clear();
        }
        FragmentPagerItems.Creator pagerItems = new FragmentPagerItems.Creator(activity);

        // Each tab is added to pagerItems, tabItems and the bottom bar in the same order, so one
        // index is valid in all three. The page listener and setTabIcon rely on this, so any
        // reorder must touch all three together.
        pagerItems.add(FragmentPagerItem.of(resources.getString(R.string.tab_chat), TabMobileFragment.class));
        tabItems.add(new TabItem(TabConfig.TabType.tab_chat, 1));
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_tab_chat_v6, R.string.tab_chat)
                .a(R.color.v5_main_color)
                .setBadgeItem(chatBadge));

        pagerItems.add(FragmentPagerItem.of(resources.getString(R.string.tab_call), TabCallFragment.class));
        tabItems.add(new TabItem(TabConfig.TabType.tab_call, 1));
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_tab_call_v6, R.string.tab_call)
                .a(R.color.v5_main_color)
                .setBadgeItem(newsBadge));

        pagerItems.add(FragmentPagerItem.of(resources.getString(R.string.tab_selfcare), SCHomeFragment.class));
        tabItems.add(new TabItem(TabConfig.TabType.tab_selfcare, 1));
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_tab_selfcare_v6, R.string.tab_selfcare)
                .a(R.color.v5_main_color)
                .setBadgeItem(newsBadge));


        // Tab order fixes shared indices: chat 0, call 1, selfcare 2, then video 3 and home 4, or
        // home 3 when video is left out. With at most five pages, the offscreen limit of 5 keeps
        // every page alive.
        if(!FirebaseRemoteConfig.getInstance().getString("DISABLE_VIDEO_NUMBER")
                .equals(ApplicationController.getInstance().getAccountManager().getPhoneNumber()))
        {
            pagerItems.add(FragmentPagerItem.of(resources.getString(R.string.tab_video), RTabVideoFragment.class));
            tabItems.add(new TabItem(TabConfig.TabType.tab_video, 1));
            bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_tab_video, R.string.tab_video)
                            .a(R.color.v5_main_color)
                            .setBadgeItem(newsBadge));
        }

        pagerItems.add(FragmentPagerItem.of(resources.getString(R.string.tab_home), HomeProfileFragment.class));
        tabItems.add(new TabItem(TabConfig.TabType.tab_home, 1));
        bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_account_v6, R.string.tab_profile)
                .a(R.color.v5_main_color)
                .setBadgeItem(homeBadge));

        pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pagerItems.create());

        HashMap<Integer, TabItem> tabIcons = new HashMap<>();

        pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pagerItems.create());

        // Badges are null until setupTabs creates them, so any earlier onDataReady was a no-op. If
        // data is already loaded, they are refreshed here.
        if (app.isDataReady()) {
            unreadMessageCount = app.getMessageManager().getUnreadMessageCount();
            Logger.info(TAG, "initItemHomeAdapter unreadMsg: " + unreadMessageCount);
            updateChatBadge();
            updateHotBadge();
            updateVideoBadge();
            updateMovieBadge();
            updateMusicBadge();
            updateNewsBadge();
            updateSecurityBadge();
        }


        bottomNavigationBar.a();
        // load data here
        loadTabIcons(tabIcons);

    }

    /**
     * Map keys are bottom bar positions. Each icon URL is loaded as a 200x200 bitmap, and an empty
     * map does nothing.
     */
    private void loadTabIcons(HashMap<Integer, TabItem> tabLoadItems) {
        if (!tabLoadItems.isEmpty()) {
            for (Map.Entry<Integer, TabItem> entry : tabLoadItems.entrySet()) {
                final int position = entry.getKey();
                TabItem tabItem = entry.getValue();

                Logger.info(TAG, "load " + position + " data" + tabItem.toString());

                Glide.with(app).asBitmap()
                        .load(tabItem.getIconUrl())
                        .apply(new RequestOptions()
                                .b(R.drawable.ic_home_more_default)
                                .a(R.drawable.ic_home_more_default))
                        .into(new SimpleTarget<Bitmap>(200, 200) {
                            // A failure is only logged, and the tab keeps whatever icon it already
                            // had.
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                Logger.error(TAG, "onLoadFailed: " + position);
                            }

                            @Override
                            public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                Logger.info(TAG, "----------load done: " + position);
                                ArrayList<BottomNavigationTab> bottomNavigationTabs = bottomNavigationBar.getBottomNavigationTabs();
                                // The callback can arrive after the bar has lost its tabs, so no
                                // icon is set on a null or empty tab list.
                                if (resource != null && bottomNavigationTabs != null && !bottomNavigationTabs.isEmpty()) {
                                    setTabIcon(resource, position);
                                }
                            }
                        });
            }
        }
    }

    /**
     * The host activity is restarted with its own intent so the whole tab set is built again from
     * the new config.
     */
    @Override
    public void onConfigTabChange() {
        Logger.info(TAG, "onConfigTabChange");
        Intent intent = activity.getIntent();
        activity.finish();
        startActivity(intent);
    }

    /**
     * The tab list is read before posting, and the bounds check runs on the UI thread. A position
     * past the current tab count is ignored.
     */
    private void setTabIcon(final Bitmap resource, final int position) {
        final ArrayList<BottomNavigationTab> bottomNavigationTabs = bottomNavigationBar.getBottomNavigationTabs();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (position < bottomNavigationTabs.size()) {
                    BottomNavigationTab bottomNavigationTab = bottomNavigationTabs.get(position);
                    BottomNavigationItem navigationItem = (BottomNavigationItem) bottomNavigationBar.getBottomNavigationItems().get(position);
                    navigationItem.a(new BitmapDrawable(resources, resource));
                    bottomNavigationBar.a(bottomNavigationTab, navigationItem);
                    // When the icon changes on the selected tab, the selected state is re-applied
                    // so that tab keeps its selected look.
                    if (currentTabIndex == position) {
                        bottomNavigationTab.setStateImage(true);
                    }
                }
            }
        });

    }

    public BottomNavigationBar getBottomNavigationBar() {
        return bottomNavigationBar;
    }

    public boolean getVisibilityFlag() {
        return visibilityFlag;
    }

    public void setVisibilityFlag(boolean mVisible) {
        visibilityFlag = mVisible;
    }

    /**
     * The rebuild runs on the UI thread and closes the loading dialog opened in onCreateView. It
     * does nothing before the fragment is attached.
     */
    @Override
    public void refreshTabs() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.hideLoadingDialog();
                    initViewPager();
                }
            });
        }
    }
}
