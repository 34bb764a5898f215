/*
 * Hosts the video tab: it fetches the category list, puts a locally built Hot category first, and
 * builds one pager page and tab per category, showing loading, empty or error states in the
 * loading view. It also caches the signed-in user's own channel in PreferenceStore, and the More
 * menu uses it to decide between opening that channel and creating one. Anonymous users are sent
 * to an intro deep link for the menu's channel, library and subscription actions.
 * onActivityCreated must run first, since it wires the app event bus and channel navigator and
 * starts both loads. Two buses are used: the app bus from onActivityCreated to onDestroyView, and
 * the greenrobot bus, which delivers VideoSelectEvent only between onStart and onStop.
 */
package com.lordenix.kakoak.module.rVideo.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.a.a.d;
import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.adapter.menu.MoreMenuAdapter;
import com.lordenix.kakoak.common.device.event.EventBus;
import com.lordenix.kakoak.common.device.PreferenceStore;
import com.lordenix.kakoak.common.device.ChannelNavigator;
import com.lordenix.kakoak.database.model.OptionItem;
import com.lordenix.kakoak.listener.SafeClickListener;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.model.tab_video.Category;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.module.rVideo.model.response.CategoryListResponse;
import com.lordenix.kakoak.module.rVideo.model.response.ChannelInfoResponse;
import com.lordenix.kakoak.module.rVideo.api.ApiCallback;
import com.lordenix.kakoak.module.rVideo.api.RVideoApi;
import com.lordenix.kakoak.module.video.event.VideoSelectEvent;
import com.lordenix.kakoak.ui.LoadingView;
import com.lordenix.kakoak.ui.dialog.ActionDialog;
import com.lordenix.kakoak.ui.recyclerview.ItemClickListener;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelChangeListener;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelItemListener;
import com.lordenix.kakoak.ui.tabvideo.activity.videoLibrary.TabVideoLibraryActivity;
import com.lordenix.kakoak.ui.tabvideo.subscribeChannel.SubscribeChannelActivity;
import com.lordenix.kakoak.util.AvatarPickerDialog;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.v5.home.fragment.BaseHomeFragment;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class RTabVideoFragment extends BaseHomeFragment
        implements ViewPager.OnPageChangeListener, ChannelChangeListener, ChannelItemListener {

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.loading_view_tab)
    LoadingView loadingView;
    @BindView(R.id.iv_search)
    View btnSearch;
    @BindView(R.id.layout_search_view)
    View layout_search_view;
    @BindView(R.id.iv_more)
    View btnMore;

    /**
     * Kept so that opening the menu again can dismiss a dialog that is still showing, and so that
     * item clicks can close it.
     */
    private ActionDialog moreDialog;

    /**
     * Backs the pager and is refilled in place on each successful load; refreshIfEmpty reads it to
     * decide whether a reload is needed.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    /**
     * Set while a category request is in flight, so overlapping calls from retry,
     * onActivityCreated and refreshIfEmpty are dropped rather than queued; both callbacks clear
     * it.
     */
    boolean isLoading;

    private ChannelNavigator channelNavigator;
    private ArrayList<OptionItem> menuItems;

    private EventBus eventBus;

    /**
     * The user's own channel, from the cache or the last fetch; when it is null or has no id, the
     * menu offers channel creation instead.
     */
    private Channel myChannel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_video_v2;
    }

    @Override
    public void initViews() {

        // Retry shows the spinner again, unlike refreshIfEmpty, which reloads without it.
        loadingView.setOnClickRetryListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                loadCategories(true);
            }
        });

        btnMore.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                showMoreDialog();
            }
        });

        // The search icon and the search bar do the same thing; both return early when the
        // fragment has no activity.
        btnSearch.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (activity == null) {
                    return;
                }
                ListUtils.openSearch(activity, 238);
            }
        });

        layout_search_view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (activity == null) {
                    return;
                }
                ListUtils.openSearch(activity, 238);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The app bus may be null, so adding, removing and the tab-changed notification all check
        // it first.
        eventBus = app.getEventBus();

        if (eventBus != null) {
            eventBus.addListener(this);
        }

        // Used by the My channel menu action; when it is null, that action does nothing.
        channelNavigator = app.getVideoManager().getChannelNavigator();

        loadCategories(true);
        loadChannelInfo();
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public int getSelectedTextColor() {
        return ContextCompat.getColor(activity, R.color.v5_main_color);
    }

    private void loadCategories(boolean showLoading) {
        // A call made while a request is pending returns at once, so its showLoading flag has no
        // effect.
        if (isLoading) {
            return;
        }

        isLoading = true;
        if (showLoading && loadingView != null) {
            loadingView.showLoading();
        }

        new RVideoApi().getCategories(new ApiCallback<CategoryListResponse>() {
            @Override
            public void onSuccess(Response<CategoryListResponse> response) {
                isLoading = false;
                isPaused = true;

                // Only a response with a body goes on to onCategoriesLoaded; otherwise the flag is
                // cleared and the views are not touched.
                if (response != null && response.body() != null) {
                    onCategoriesLoaded(response.body().getCategories());
                }
            }

            @Override
            public void onError(Throwable error) {
                isLoading = false;
                isPaused = true;

                // A failed load keeps the earlier categories; setupTabs shows the error state only
                // when none were ever loaded, so tabs from an earlier good load stay visible.
                setupTabs();
            }
        });
    }

    private void onCategoriesLoaded(ArrayList<Category> items) {
        // The list is cleared before the null check, so a null server list leaves it empty and
        // refreshTabs then shows the empty state.
        if (categories == null) {
            categories = new ArrayList<>();
        } else {
            categories.clear();
        }

        if (items != null) {
            try {
                categories.addAll(items);

                // The Hot entry is added only when the server sent a list, and is inserted at
                // index 0 after the server items, so it is the first tab; for example, three
                // server categories give four tabs with Hot first.
                Category category = new Category();
                category.setId("1001");
                category.setName("Hot");
                category.setContentType("hot");

                categories.add(0, category); // add hot to first index
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // View work is posted through runOnUiThread so it runs on the UI thread whichever thread
        // the callback uses; it is skipped when the activity is gone or finishing.
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(() -> refreshTabs());
        }
    }

    private void refreshTabs() {
        // The pager is rebuilt even for an empty list, so old pages are replaced before the empty
        // state appears.
        setupViewPager(categories);

        if (ListUtils.isEmpty(categories)) {
            if (loadingView != null) {
                loadingView.showEmpty();
            }
        } else {
            if (loadingView != null) loadingView.hideLoading();
        }
    }

    private void setupTabs() {
        if (ListUtils.isEmpty(categories)) {
            if (loadingView != null) loadingView.showError();
        } else {
            if (loadingView != null) loadingView.hideLoading();
        }
    }

    private void setupViewPager(ArrayList<Category> categories) {
        if (viewPager != null) {
            // Each load installs a new adapter, so pages are recreated from the current categories
            // rather than updated.
            viewPager.setAdapter(createPagerAdapter(categories));
            // Keeps up to three pages on each side of the current one alive.
            viewPager.setOffscreenPageLimit(3);

            // Inside HomeActivity the start page comes from getCurrentVideoTab(); any other host
            // opens the first page, which is Hot after a successful load.
            if (activity instanceof HomeActivity) {
                viewPager.setCurrentItem(((HomeActivity) activity).getCurrentVideoTab());
            } else {
                viewPager.setCurrentItem(0);
            }

            viewPager.a(this);

            if (tabLayout != null) {
                // Tabs take their titles from the adapter, so this must come after setAdapter.
                tabLayout.setupWithViewPager(viewPager);
            }
        }

        // The count includes Hot: one category hides the whole tab bar, two or three give fixed
        // tabs, and four or more make them scroll; for example, two server categories plus Hot
        // give three fixed tabs.
        if (categories.size() < 2) {
            if (appBarLayout != null) appBarLayout.setVisibility(View.GONE);
        } else {
            if (appBarLayout != null) appBarLayout.setVisibility(View.VISIBLE);
            if (categories.size() < 4) {
                if (tabLayout != null) tabLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                if (tabLayout != null) tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        }

        if (coordinatorLayout != null) {
            if (ListUtils.isEmpty(categories)) {
                coordinatorLayout.setVisibility(View.GONE);
            } else {
                coordinatorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private PagerAdapter createPagerAdapter(ArrayList<Category> categories) {
        com.ogaclejapan.smarttablayout.a.a.c_2.a_2 builder = new com.ogaclejapan.smarttablayout.a.a.c_2.a_2(activity);

        // Categories with an empty id are skipped and get no page.
        for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);
            String categoryId = category.getId();
            if (ListUtils.isEmpty(categoryId)) {
                continue;
            }

            // Each page is an RVideoPagerFragment whose arguments hold the list index, id, content
            // type and name; the tab title is the name in upper case.
            Bundle bundle = RVideoPagerFragment
                    .newArguments(i, categoryId, category.getContentType(), category.getName());

            builder.a(com.ogaclejapan.smarttablayout.a.a.b_2.a(
                    category.getName().toUpperCase(),
                    RVideoPagerFragment.class, bundle));
        }

        // Pages go through the child fragment manager, so they follow this fragment's lifecycle.
        return new d(getChildFragmentManager(), builder.a());
    }

    private void loadChannelInfo() {
        // Anonymous users have no channel, so nothing is read or fetched and myChannel stays null.
        if (!app.getAccountManager().isAnonymous()) {
            long timeGet = 0;
            // A failed read of the timestamp leaves it at 0 instead of aborting the method.
            try {
                timeGet = PreferenceStore.getInstance().get("TIME_GET_CHANNEL_INFO", Long.class, Long.valueOf(0));
            } catch (Exception ignore) {
            }
            myChannel = PreferenceStore.getInstance().get("CACHE_MY_CHANNEL_INFO", Channel.class);
            // The request is skipped only when the cached timestamp counts as recent and the
            // cached channel has an id; otherwise the cached value, possibly null, stays in
            // myChannel until a fetch replaces it.
            if (TimeUtils.isRecent(timeGet) && myChannel != null
                    && ListUtils.isNotEmpty(myChannel.getId())) {
                return;
            }

            new RVideoApi().getMyChannel(new ApiCallback<ChannelInfoResponse>() {
                @Override
                public void onSuccess(Response<ChannelInfoResponse> response) {
                    // The fetched channel and the current time go under the same keys read above,
                    // so the next call within the recent window needs no request.
                    if (response != null && response.body() != null) {
                        Channel channel = response.body().getChannel();
                        PreferenceStore.getInstance().put("TIME_GET_CHANNEL_INFO", System.currentTimeMillis());
                        PreferenceStore.getInstance().put("CACHE_MY_CHANNEL_INFO", channel);
                        myChannel = channel;
                    }
                }

                @Override
                public void onError(Throwable error) {
                }
            });
        }
    }

    @Override
    public void refreshIfEmpty() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            if (ListUtils.isEmpty(categories)) {
                loadCategories(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Mirrors the addListener in onActivityCreated, so the app bus stops calling this fragment
        // once its view is destroyed.
        if (eventBus != null) {
            eventBus.removeListener(this);
        }

        super.onDestroyView();
    }

    @Override
    public void a(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Expands the app bar so the tabs can be seen again.
     */
    @Override
    public void b(int i) {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    public void onChannelSelected(Channel channel) {
        // do nothing
    }

    @Override
    public void onChannelRemoved(Channel channel) {
        // do nothing
    }

    @Override
    public void saveMyChannel(Channel channel) {
        try {
            PreferenceStore.getInstance().put("TIME_GET_CHANNEL_INFO", System.currentTimeMillis());
            PreferenceStore.getInstance().put("CACHE_MY_CHANNEL_INFO", channel);

            myChannel = channel;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void buildMenuItems() {
        // Rebuilt each time the dialog opens, so it reflects the current sign-in state, cached
        // channel and discover setting.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        } else {
            menuItems.clear();
        }

        // A signed-in user with a channel id sees the channel name in the entry plus an upload
        // entry; everyone else gets a plain entry that leads to sign-in or channel creation.
        if (!app.getAccountManager().isAnonymous()
                && myChannel != null && ListUtils.isNotEmpty(myChannel.getId())) {

            // The last constructor argument is the action id that the click handler in
            // showMoreDialog switches on.
            OptionItem myChannelItem = new OptionItem(
                    getString(R.string.myChannel) + " (" + myChannel.getName() + ")",
                    R.drawable.ic_my_channel_option, null,
                    637);
            menuItems.add(myChannelItem);

            OptionItem postVideoItem = new OptionItem(getString(R.string.post_video),
                    R.drawable.ic_upload_option, null, 653);
            menuItems.add(postVideoItem);

        } else {

            OptionItem myChannelItem = new OptionItem(
                    getString(R.string.myChannel),
                    R.drawable.ic_my_channel_option, null,
                    637);
            menuItems.add(myChannelItem);
        }

        // Library, subscriptions, the optional discover entry and cancel follow in that order, so
        // cancel is always last.
        OptionItem videoLibraryItem = new OptionItem(getString(R.string.videoLibrary),
                R.drawable.ic_folder_option, null, 638);
        menuItems.add(videoLibraryItem);


        OptionItem subscribeItem = new OptionItem(getString(R.string.title_subscribe_channel),
                R.drawable.ic_channel_following_option, null,
                622);
        menuItems.add(subscribeItem);

        if (app.getConfigManager().isDiscoverEnabled()) {
            OptionItem discoverItem = new OptionItem(getString(R.string.discover),
                    R.drawable.ic_close_option, null, 633);
            menuItems.add(discoverItem);
        }

        // Cancel has no case in the click switch, so it reaches the default branch and only closes
        // the dialog.
        OptionItem cancelItem = new OptionItem(getString(R.string.btn_cancel_option),
                R.drawable.ic_close_option, null, 654);
        menuItems.add(cancelItem);
    }

    private void showMoreDialog() {
        // An open dialog is closed first, so repeated taps never stack two menus.
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
            moreDialog = null;
        }

        moreDialog = new ActionDialog(activity);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_more_tab_video, null, false);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);

        // Built after inflating and before the adapter is created, because the adapter receives
        // this list.
        buildMenuItems();

        MoreMenuAdapter moreMenuAdapter = new MoreMenuAdapter(menuItems);
        moreMenuAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                if (item instanceof OptionItem) {
                    int menuId = ((OptionItem) item).getActionId();

                    switch (menuId) {
                        // Anonymous users get the intro deep link for subscriptions, my channel
                        // and the library; the upload and discover cases do not check sign-in.
                        case 622:
                            if (app.getAccountManager().isAnonymous()) {
                                DeepLinkRouter.getInstance().open(activity, "kakoak://intro?ref=22");
                            } else {
                                SubscribeChannelActivity.start(activity, 235);
                            }
                            break;

                        case 633:
                            ChatNavigator.openThreadDetail(activity, "",
                                    13, 0,
                                    false);
                            break;

                        case 645:
                            if (app.getConfigManager().isFollowChannelSupported()) {
                                SubscribeChannelActivity.start(activity, 237);
                            } else {
                                activity.showToastResAsync(R.string.e666_not_support_function);
                            }
                            break;

                        case 637:
                            if (app.getAccountManager().isAnonymous()) {
                                DeepLinkRouter.getInstance().open(activity, "kakoak://intro?ref=23");
                            } else {
                                // Without a cached channel id, the user is offered channel
                                // creation instead of the channel page.
                                if (myChannel != null && !ListUtils.isEmpty(myChannel.getId())) {
                                    if (channelNavigator != null) {
                                        channelNavigator.openMyChannel(activity, myChannel);
                                    }
                                } else {
                                    if (channelNavigator != null) {
                                        channelNavigator.openCreateChannel(activity);
                                    }
                                }
                            }
                            break;

                        case 638:
                            if (app.getAccountManager().isAnonymous()) {
                                DeepLinkRouter.getInstance().open(activity, "kakoak://intro?ref=24");
                            } else {
                                TabVideoLibraryActivity.start(activity);
                            }
                            break;

                        case 653:
                            AvatarPickerDialog.openUploadVideo(activity);
                            break;

                        default:
                            break;
                    }
                }

                // Every click, including cancel and unmatched ids, closes the dialog after its
                // action runs.
                moreDialog.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position, Object item) {

            }
        });

        RecyclerViewHelper.setupVerticalList(activity, recyclerView,
                null, moreMenuAdapter, true);

        moreDialog.setContentView(contentView);
        moreDialog.setOnShowListener(dialogInterface -> onMoreDialogShown(dialogInterface));
        moreDialog.show();
    }

    private static void onMoreDialogShown(DialogInterface dialogInterface) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and greenrobot's register throws for a subscriber that is
        // already registered, hence the check; onStop unregisters each time.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can touch views directly; events whose isSelected is
     * false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoSelectEvent event) {
        if (event.isSelected()) {
            if (appBarLayout != null) appBarLayout.setExpanded(true); // expand tab

            // The page switch and the notification are both skipped when the app bus or pager is
            // null; a negative position keeps the current page, and the bus is then told whichever
            // page is showing after any switch.
            if (eventBus != null && viewPager != null) {
                if (event.getPosition() >= 0) {
                    viewPager.setCurrentItem(event.getPosition(), true);
                }

                eventBus.notifyTabChanged(238, viewPager.getCurrentItem());
            }
        }
    }
}
