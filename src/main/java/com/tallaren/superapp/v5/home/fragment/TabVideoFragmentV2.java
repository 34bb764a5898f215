/*
 * Shows the video tab, which has a tab strip and pager of category pages and an action bar with
 * back, search and a bottom-sheet menu. After attach it waits 300 ms, renders any categories
 * cached in SharedPrefs, asks the server for the list and loads the user's own channel. Both the
 * cache and the network results pass through loadCategorySuccess, which refills data, adds a Hot
 * tab in front when there are at least two categories, and rebuilds the pager on the UI thread.
 * The isLoading flag and loadingView are shared by the cache, network, retry, lazy-load and
 * connectivity paths. Connectivity and channel callbacks arrive through the app's listener
 * registry between onActivityCreated and onDestroyView, and tab-reselect events arrive on EventBus
 * between onStart and onStop.
 */
package com.tallaren.superapp.v5.home.fragment;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.adapter.dialog.BottomSheetMenuAdapter;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.common.utils.Utils;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tab_video.Category;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.module.ModuleActivity;
import com.tallaren.superapp.module.rVideo.model.parse.RRestCategoryModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestChannelInfoModel;
import com.tallaren.superapp.module.rVideo.network.APICallBack;
import com.tallaren.superapp.module.rVideo.network.RRetrofitClientInstance;
import com.tallaren.superapp.module.video.event.TabVideoReselectedEvent;
import com.tallaren.superapp.module.video.fragment.MoviePagerFragment;
import com.tallaren.superapp.module.video.fragment.VideoPagerFragment;
import com.tallaren.superapp.ui.LoadingView;
import com.tallaren.superapp.ui.dialog.BottomSheetDialog;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.tabvideo.activity.videoLibrary.TabVideoLibraryActivity;
import com.tallaren.superapp.ui.tabvideo.listener.OnChannelChangedDataListener;
import com.tallaren.superapp.ui.tabvideo.listener.OnInternetChangedListener;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.SubscribeChannelActivity;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.detail.SubscribeChannelFragment;
import com.tallaren.superapp.util.DialogUtils;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Implements the pager and tab listeners so that a page change re-expands the app bar, and the
 * internet and channel listeners so the app's listener registry can call back into it.
 */
public class TabVideoFragmentV2 extends BaseHomeFragment implements ViewPager.OnPageChangeListener,
        TabLayout.OnTabSelectedListener, OnInternetChangedListener, OnChannelChangedDataListener {
    /**
     * Content-type values compared with Category.getContentType() in createAdapterPage to pick the
     * page fragment; CONTENT_TYPE_HOT is also given to the Hot tab built in loadCategorySuccess.
     */
    public static final String CONTENT_TYPE_SUBSCRIBE_CHANNEL = "following";
    public static final String CONTENT_TYPE_NEW = "new";
    public static final String CONTENT_TYPE_HOT = "hot";
    public static final String CONTENT_TYPE_MOVIE = "film";
    AppBarLayout appBarLayout;
    CoordinatorLayout coordinatorLayout;
    LoadingView loadingView;
    TabLayout tabLayout;
    ViewPager viewPager;
    View viewActionBar;
    View btnBack;
    View btnSearch;
    View tvTabName;
    View btnMore;
    /**
     * Category list behind the pager. It is null until the first result, then cleared and refilled
     * in place by loadCategorySuccess, so a result with fewer than two categories leaves it empty
     * rather than null.
     */
    private ArrayList<Category> data;
    /**
     * Checked at the top of loadData; loadCategorySuccess and loadCategoryError set it back to
     * false.
     */
    private boolean isLoading;
    /**
     * Starting page when the host is not HomeActivity, read from the POSITION argument in
     * onCreateView.
     */
    private int indexSubTab;
    private BottomSheetDialog dialogMore;
    /**
     * Reused across openings of the menu; initDataDialogMore clears and refills it each time.
     */
    private ArrayList<ItemContextMenu> dialogMoreItems;
    private ListenerUtils mListenerUtils;
    /**
     * The signed-in user's channel, taken from the SharedPrefs cache, a network fetch or
     * onChannelCreate; the menu label and the my-channel action depend on whether it has an id.
     */
    private Channel myChannel;
    private Utils utils;

    /**
     * The position is stored under POSITION and read back in onCreateView; when the host is
     * HomeActivity, setupViewPager uses the activity's getCurrentSubTabVideo instead.
     */
    public static TabVideoFragmentV2 newInstance(int position) {
        Bundle args = new Bundle();
        TabVideoFragmentV2 fragment = new TabVideoFragmentV2();
        args.putInt("POSITION", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_tab_video_v2;
    }

    @Override
    public int getColor() {
        return ContextCompat.getColor(activity, R.color.v5_main_color);
    }

    /**
     * Registers with the listener registry (removed again in onDestroyView) and adjusts the header
     * for the host. Inside HomeActivity the back button is hidden and the tab name gets a
     * normal-spacing left margin; elsewhere the back button shows and that margin is zero. Both
     * branches zero the action bar's top margin.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListenerUtils = app.getListenerUtils();
        if (mListenerUtils != null) {
            mListenerUtils.addListener(this);
        }
        utils = app.getApplicationComponent().providesUtils();
        if (activity instanceof HomeActivity) {
            btnBack.setVisibility(View.GONE);
            Utilities.setMargins(tvTabName, Utilities.dpToPixel(R.dimen.v5_spacing_normal, res), tvTabName.getTop(), tvTabName.getRight(), tvTabName.getBottom());
            Utilities.setMargins(viewActionBar, viewActionBar.getLeft(), 0, viewActionBar.getRight(), viewActionBar.getBottom());

            // Both branches start loading 300 ms later on the main thread rather than at once.
            new Handler().postDelayed(this::initWithCacheData, 300);
        } else {
            btnBack.setVisibility(View.VISIBLE);
            Utilities.setMargins(tvTabName, 0, tvTabName.getTop(), tvTabName.getRight(), tvTabName.getBottom());
            Utilities.setMargins(viewActionBar, viewActionBar.getLeft(), 0, viewActionBar.getRight(), viewActionBar.getBottom());
            new Handler().postDelayed(this::initWithCacheData, 300);
        }
    }

    @Override
    public void onCreateView() {
        Bundle bundle = getArguments();
        indexSubTab = bundle != null ? bundle.getInt("POSITION") : 0;
        loadingView.setOnClickRetryListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                loadData(true);
            }
        });
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Inside a ModuleActivity the back button closes the whole activity; in any other
                // host it goes through the activity's normal back handling.
                if (activity instanceof ModuleActivity) {
                    activity.finish();
                } else if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        btnMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                onClickMore();
            }
        });
        btnSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (activity == null) return;
                Utilities.openSearch(activity, 238);
            }
        });
    }

    /**
     * Builds a new bottom sheet on each tap. A sheet still showing is dismissed first, so only one
     * is open.
     */
    private void onClickMore() {
        if (dialogMore != null && dialogMore.isShowing()) {
            dialogMore.dismiss();
            dialogMore = null;
        }
        dialogMore = new BottomSheetDialog(activity);
        @SuppressLint("InflateParams") View viewTimeFiltering = getLayoutInflater().inflate(R.layout.dialog_more_tab_video, null, false);
        RecyclerView recyclerView = viewTimeFiltering.findViewById(R.id.recycler_view);
        // Must run before the adapter is created, because the adapter is given dialogMoreItems.
        initDataDialogMore();
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(dialogMoreItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View view, int index, Object object) {
                // The action tags match those set in initDataDialogMore. The cancel item's tag has
                // no case, so tapping it only reaches the dismiss below.
                if (object instanceof ItemContextMenu) {
                    int action = ((ItemContextMenu) object).getActionTag();
                    switch (action) {
                        case 637:
                            // Anonymous users get the intro deep link. A signed-in user whose
                            // channel has an id opens that channel's info; otherwise the
                            // create-channel screen opens. Nothing opens if utils was not set in
                            // onActivityCreated.
                            if (app.getReengAccountBusiness().isAnonymousLogin()) {
                                DeepLinkHelper.getInstance().openSchemaLink(activity, "superapp://intro?ref=23");
                            } else if (myChannel != null && !Utilities.isEmpty(myChannel.getId())) {
                                if (utils != null) {
                                    utils.openChannelInfo(activity, myChannel);
                                }
                            } else {
                                if (utils != null) {
                                    utils.openCreateChannel(activity);
                                }
                            }
                            break;
                        case 638:
                            if (app.getReengAccountBusiness().isAnonymousLogin()) {
                                DeepLinkHelper.getInstance().openSchemaLink(activity, "superapp://intro?ref=24");
                            } else {
                                TabVideoLibraryActivity.start(activity);
                            }
                            break;
                        case 633:
                            NavigateActivityHelper.navigateToOnMediaDetail(
                                    activity,
                                    "",
                                    13,
                                    0, false);
                            break;
                        case 622:
                            if (app.getReengAccountBusiness().isAnonymousLogin()) {
                                DeepLinkHelper.getInstance().openSchemaLink(activity, "superapp://intro?ref=22");
                            } else {
                                SubscribeChannelActivity.start(activity, 235);
                            }
                            break;
                        case 653:
                            DialogUtils.onClickUpload(activity, 0);
                            break;
                        case 645:
                            // Opens the subscribe screen in its other mode only when the config
                            // flag allows it; otherwise a not-supported toast is shown.
                            if (app.getConfigBusiness().isEnableChannelUploadMoney()) {
                                SubscribeChannelActivity.start(activity, 237);
                            } else {
                                activity.showToast(R.string.e666_not_support_function);
                            }
                            break;
                    }
                }
                // The sheet is dismissed after every tap, whatever the tag.
                dialogMore.dismiss();
            }

            @Override
            public void onLongClick(View view, int index, Object object) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialogMore.setContentView(viewTimeFiltering);
        dialogMore.setOnShowListener(dialog -> {
        });
        dialogMore.show();
    }

    /**
     * Rows appear in the order they are added here. Example: an anonymous user with discovery
     * disabled gets four rows: my channel (no name suffix), video library, subscriptions and
     * cancel. A signed-in user whose channel has an id instead gets my channel with the name
     * appended, then upload, library, subscriptions, discover if enabled, and cancel.
     */
    private void initDataDialogMore() {
        if (dialogMoreItems == null) {
            dialogMoreItems = new ArrayList<>();
        } else {
            dialogMoreItems.clear();
        }
        if (!app.getReengAccountBusiness().isAnonymousLogin() && myChannel != null && Utilities.notEmpty(myChannel.getId())) {
            ItemContextMenu menu = new ItemContextMenu(getString(R.string.myChannel) + " (" + myChannel.getName() + ")", R.drawable.ic_my_channel_option, null, 637);
            dialogMoreItems.add(menu);
        } else {
            ItemContextMenu menu = new ItemContextMenu(getString(R.string.myChannel), R.drawable.ic_my_channel_option, null, 637);
            dialogMoreItems.add(menu);
        }
        if (!app.getReengAccountBusiness().isAnonymousLogin() && myChannel != null && Utilities.notEmpty(myChannel.getId())) {
            ItemContextMenu menu = new ItemContextMenu(getString(R.string.post_video), R.drawable.ic_upload_option, null, 653);
            dialogMoreItems.add(menu);
        }
        ItemContextMenu menu = new ItemContextMenu(getString(R.string.videoLibrary), R.drawable.ic_folder_option, null, 638);
        dialogMoreItems.add(menu);
        menu = new ItemContextMenu(getString(R.string.title_subscribe_channel), R.drawable.ic_channel_following_option, null, 622);
        dialogMoreItems.add(menu);

        if (app.getConfigBusiness().isEnableDiscovery()) {
            menu = new ItemContextMenu(getString(R.string.discover), R.drawable.ic_close_option, null, 633);
            dialogMoreItems.add(menu);
        }

        menu = new ItemContextMenu(getString(R.string.btn_cancel_option), R.drawable.ic_close_option, null, 654);
        dialogMoreItems.add(menu);
    }

    /**
     * Builds one page per category in list order. Film categories get MoviePagerFragment,
     * following categories get SubscribeChannelFragment, and any other category with a non-empty
     * id gets VideoPagerFragment with its content type. Other categories with no id are skipped,
     * so the page count can be lower than the list size while idx still counts list positions.
     * Each page also receives the pager's current item at build time.
     */
    private PagerAdapter createAdapterPage(ArrayList<Category> listCategory) {
        FragmentPagerItems.Creator mPagerBuilder = new FragmentPagerItems.Creator(activity);
        for (int idx = 0; idx < listCategory.size(); idx++) {
            Category category = listCategory.get(idx);
            String tagId = category.getId();
            String tagName = category.getName();
            if (CONTENT_TYPE_MOVIE.equals(category.getContentType())) {
                mPagerBuilder.add(FragmentPagerItem.of(tagName, MoviePagerFragment.class, MoviePagerFragment.arguments(idx, viewPager.getCurrentItem(), tagId)));
            } else if (CONTENT_TYPE_SUBSCRIBE_CHANNEL.equals(category.getContentType())) {
                mPagerBuilder.add(FragmentPagerItem.of(tagName, SubscribeChannelFragment.class, SubscribeChannelFragment.arguments(idx, viewPager.getCurrentItem(), tagId)));
            } else if (!Utilities.isEmpty(tagId)) {
                mPagerBuilder.add(FragmentPagerItem.of(tagName, VideoPagerFragment.class, VideoPagerFragment.arguments(idx, viewPager.getCurrentItem(), tagId, category.getContentType())));
            }
        }

        return new FragmentPagerItemAdapter(getChildFragmentManager(), mPagerBuilder.create());
    }

    /**
     * Installs the pages, keeps up to three pages on each side alive, selects the starting page
     * and links the tab strip. It then sets the app bar and content visibility from the category
     * count.
     */
    private void setupViewPager(ArrayList<Category> listCategory) {

        if (viewPager != null) {
            viewPager.setAdapter(createAdapterPage(listCategory));
            viewPager.setOffscreenPageLimit(3);
            if (activity instanceof HomeActivity) {
                viewPager.setCurrentItem(((HomeActivity) activity).getCurrentSubTabVideo());
            } else {
                viewPager.setCurrentItem(indexSubTab);
            }
            viewPager.addOnPageChangeListener(this);
            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.addOnTabSelectedListener(this);
            }
        }

        // Example: one category hides the app bar, three give fixed tabs, and four or more give
        // scrollable tabs. Because loadCategorySuccess adds a Hot tab, a server list of 2 yields 3
        // fixed tabs and a list of 3 yields 4 scrollable ones.
        if (listCategory.size() < 2) {
            if (appBarLayout != null) {
                appBarLayout.setVisibility(View.GONE);
            }
        } else {
            if (appBarLayout != null) {
                appBarLayout.setVisibility(View.VISIBLE);
            }
            if (listCategory.size() < 4) {
                if (tabLayout != null) {
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                }
            } else {
                if (tabLayout != null) {
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
            }
        }
        if (coordinatorLayout != null) {
            // An empty list hides the whole pager area.
            if (Utilities.isEmpty(listCategory)) {
                coordinatorLayout.setVisibility(View.GONE);
            } else {
                coordinatorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * When the connection returns, refetches without the spinner, but only if no categories are
     * shown yet.
     */
    @Override
    public void onInternetChanged() {
        if (NetworkHelper.isConnectInternet(activity) && Utilities.isEmpty(data)) {
            loadData(false);
        }
    }

    /**
     * Writes the same two SharedPrefs keys as loadChannelInfo, so a later loadChannelInfo can
     * reuse this channel without a request while its timestamp passes TimeHelper.checkTimeInDay.
     */
    @Override
    public void onChannelCreate(Channel channel) {
        try {
            SharedPrefs.getInstance().put("TIME_GET_CHANNEL_INFO", System.currentTimeMillis());
            SharedPrefs.getInstance().put("CACHE_MY_CHANNEL_INFO", channel);
            this.myChannel = channel;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onChannelUpdate(Channel channel) {

    }

    @Override
    public void onChannelSubscribeChanged(Channel channel) {
    }

    /**
     * Handles a reselect of the home tab. It expands the app bar, jumps to the event's page unless
     * the index is negative, then passes the current page index to the listener registry.
     * Delivered on the main thread only while registered between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabVideoReselectedEvent event) {
        if (event.isReselectedHome()) {
            if (appBarLayout != null) appBarLayout.setExpanded(true);
            if (mListenerUtils != null && viewPager != null) {
                if (event.getIndexTabSelected() >= 0) {
                    viewPager.setCurrentItem(event.getIndexTabSelected(), true);
                }
                mListenerUtils.notifyTabReselected(238, viewPager.getCurrentItem());
            }
        }
    }

    /**
     * Does nothing for anonymous users. Otherwise it returns early with the cached channel when
     * the cache check passes, or requests the channel. A response with a body stores the channel
     * and timestamp and replaces myChannel; errors and empty bodies leave the cached value.
     */
    private void loadChannelInfo() {
        if (!app.getReengAccountBusiness().isAnonymousLogin()) {
            long timeGetChannel = 0;
            try {
                // A failed read leaves the timestamp at 0.
                timeGetChannel = SharedPrefs.getInstance().get("TIME_GET_CHANNEL_INFO", Long.class, (long) 0);
            } catch (Exception ignored) {
            }
            myChannel = SharedPrefs.getInstance().get("CACHE_MY_CHANNEL_INFO", Channel.class);
            // The cached channel is reused if it was fetched today
            if (TimeHelper.checkTimeInDay(timeGetChannel) && myChannel != null && Utilities.notEmpty(myChannel.getId())) {
                return;
            }
            new RRetrofitClientInstance().getMyChannelInfo(new APICallBack<com.tallaren.superapp.module.rVideo.model.parse.RRestChannelInfoModel>() {
                @Override
                public void onResponse(Response<RRestChannelInfoModel> response) {
                    if (response != null && response.body() != null) {
                        Channel channel = response.body().getData();
                        SharedPrefs.getInstance().put("TIME_GET_CHANNEL_INFO", System.currentTimeMillis());
                        SharedPrefs.getInstance().put("CACHE_MY_CHANNEL_INFO", channel);
                        myChannel = channel;
                    }
                }

                @Override
                public void onError(Throwable error) {
                }
            });
        }
    }

    /**
     * Renders cached categories first, then always asks the server, showing the spinner only if
     * the cache left nothing to display. A cache with a single category leaves data empty, so that
     * case also gets the spinner. Channel info is loaded afterwards.
     */
    private void initWithCacheData() {
        try {
            ArrayList<Category> cache = SharedPrefs.getInstance().get("CACHE_CATEGORIES", new TypeToken<ArrayList<Category>>() {
            }.getType());
            if (Utilities.notEmpty(cache)) {
                loadCategorySuccess(cache);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        loadData(Utilities.isEmpty(data));
        loadChannelInfo();
    }

    /**
     * Also starts a fetch with the spinner shown whenever the base class's canLazyLoad allows it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (canLazyLoad()) {
            loadData(true);
        }
    }

    /**
     * Returns at once while isLoading is set. Otherwise it shows the spinner if asked and requests
     * the category list. A response without a body calls neither handler, so the loading view
     * keeps its current state.
     */
    private void loadData(boolean isShowLoading) {
        if (isLoading) {
            return;
        }
        isLoading = false;
        if (isShowLoading && loadingView != null) {
            loadingView.showLoading();
        }
        RRetrofitClientInstance repository = new RRetrofitClientInstance();
        repository.getCategoryList(new APICallBack<RRestCategoryModel>() {
            @Override
            public void onResponse(Response<RRestCategoryModel> response) {
                if (response != null && response.body() != null) {
                    loadCategorySuccess(response.body().getData());
                }
            }

            @Override
            public void onError(Throwable error) {
                loadCategoryError();
            }
        });
    }

    /**
     * After a failed refresh, tabs already shown stay up and the loading view reports success.
     * Only when there is no data does the loading view show its error state.
     */
    private void loadCategoryError() {
        if (Utilities.isEmpty(data)) {
            if (loadingView != null) {
                loadingView.showLoadedError();
            }
        } else {
            if (loadingView != null) {
                loadingView.showLoadedSuccess();
            }
        }
        isDataInitiated = true;
        isLoading = false;
    }

    /**
     * Refills data in place. Example: a result of 3 categories becomes 4 tabs with Hot at index 0.
     * A null result or a single category leaves data empty, which hides the pager and shows the
     * empty state.
     */
    private void loadCategorySuccess(ArrayList<Category> result) {
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
        if (result != null && result.size() >= 2) {
            try {
                data.addAll(result);

                // A fixed "Hot" tab always comes first
                Category hotTab = new Category();
                hotTab.setId("1001");
                hotTab.setName("Hot");
                hotTab.setContentType(CONTENT_TYPE_HOT);
                data.add(0, hotTab);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The pager rebuild and loading-view update are posted with runOnUiThread, and the two
        // flags are set here without waiting for that post. If the activity is null or finishing,
        // nothing is rebuilt and the flags are left unchanged.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> {
                setupViewPager(data);
                if (Utilities.isEmpty(data)) {
                    if (loadingView != null) {
                        loadingView.showLoadedEmpty();
                    }
                } else {
                    if (loadingView != null) {
                        loadingView.showLoadedSuccess();
                    }
                }
            });
            isDataInitiated = true;
            isLoading = false;
        }
    }

    /**
     * The check keeps a repeated onStart from registering twice; onStop unregisters each time.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Re-expands the app bar whenever a page is selected, so the tab strip shows again after it
     * was collapsed.
     */
    @Override
    public void onPageSelected(int position) {
        if (appBarLayout != null) appBarLayout.setExpanded(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Removes the registry listener added in onActivityCreated before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        if (mListenerUtils != null) {
            mListenerUtils.removerListener(this);
        }
        super.onDestroyView();
    }
}
