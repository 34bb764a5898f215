/*
 * Hosts the home screen's video tab. It loads a category list from the server, puts a fixed "Hot"
 * category in front, and gives each entry with a non-empty id its own pager page and tab. The
 * search toolbar debounces typing through a Handler, then sends channel, video and short-video
 * searches at the same time. All three fill one shared result model and count down a shared
 * pending counter, so the result list is refreshed once, when the last answer arrives. A
 * bottom-sheet menu routes taps by action tag to channel, upload, library and auto-play screens.
 * The cached channel info decides which menu entries appear, and event-bus and listener
 * registration follow the fragment lifecycle.
 */
package com.tallaren.superapp.module.rVideo.fragment;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.adapter.dialog.BottomSheetMenuAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.common.utils.Utils;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tab_video.Category;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestCategoryModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestChannelInfoModel;
import com.tallaren.superapp.module.rVideo.network.APICallBack;
import com.tallaren.superapp.module.rVideo.network.RRetrofitClientInstance;
import com.tallaren.superapp.module.video.event.TabVideoReselectedEvent;
import com.tallaren.superapp.newui.activity.NotificationActivity;
import com.tallaren.superapp.newui.adapter.video.VideoSearchNewAdapter;
import com.tallaren.superapp.newui.model.VideoSearchModel;
import com.tallaren.superapp.newui.restful.ApiSummoner;
import com.tallaren.superapp.newui.restful.response.AllReadResponse;
import com.tallaren.superapp.newui.restful.response.ChannelSearchResponse;
import com.tallaren.superapp.newui.restful.response.HomeVideoSearchResponse;
import com.tallaren.superapp.newui.utils.EncodeHelper;
import com.tallaren.superapp.newui2023.adapter.BottomSheetAutoAdapter;
import com.tallaren.superapp.restful.api.HomeApi;
import com.tallaren.superapp.ui.LoadingView;
import com.tallaren.superapp.ui.dialog.BottomSheetDialog;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.tabvideo.activity.videoLibrary.TabVideoLibraryActivity;
import com.tallaren.superapp.ui.tabvideo.listener.OnInternetChangedListener;
import com.tallaren.superapp.ui.tabvideo.subscribeChannel.SubscribeChannelActivity;
import com.tallaren.superapp.util.DialogUtils;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.home.fragment.BaseHomeFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered in two roles: as an internet-change listener through ListenerUtils from
 * onActivityCreated to onDestroyView, and as the pager's page-change listener in setupViewPager.
 * It is also an EventBus subscriber between onStart and onStop.
 */
public class RTabVideoFragment extends BaseHomeFragment
        implements OnInternetChangedListener, ViewPager.OnPageChangeListener {
    AppBarLayout appBarLayout;
    ImageView btnBackSearch;
    ImageView btnClearText;
    View btnMore;
    ImageButton btnNotification;
    View btnSearch;
    TabLayout tabLayout;
    ViewPager viewPager;
    LoadingView loadingView;
    RecyclerView searchData;
    ConstraintLayout searchLayout;
    EditText toolbarSearchText;
    ConstraintLayout toolbarSearch;
    ConstraintLayout toolbarFunction;
    private ListenerUtils mListenerUtils;
    /**
     * Guards loadData so that only one category request runs at a time. Both callbacks clear it,
     * so a failed request still allows a retry.
     */
    boolean isLoading;
    private BottomSheetDialog dialogMore;
    private ArrayList<ItemContextMenu> dialogMoreItems;
    private BottomSheetDialog dialogAuto;
    private ArrayList<ItemContextMenu> dialogAutoItems;
    /**
     * keySearch is the current toolbar text, read by runnableSearch when it fires. oldKeySearch
     * holds the last text that scheduled a search, so a text-change callback that leaves the text
     * unchanged does not restart the debounce or clear the results.
     */
    private String keySearch = "", oldKeySearch = "";
    /**
     * Category list behind the pager, including the prepended Hot entry. onInternetChanged and
     * loadCategoryError both test for an empty list: it triggers a reload or the error view.
     */
    private ArrayList<Category> data = new ArrayList<>();
    private Utils utils;
    /**
     * The user's own channel, taken from the preference cache or the network in loadChannelInfo.
     * While it is null or has an empty id, the more-menu offers only the plain channel entry and
     * no upload entries.
     */
    private Channel myChannel;
    private int demVideo;
    private int demChannel;
    private HomeApi mApi;
    /**
     * Shared accumulator filled by the three search callbacks. It is replaced for each new keyword
     * and handed to the adapter once pendingSearchCount reaches zero.
     */
    private VideoSearchModel searchDataResult;
    // number of search requests (channel, video, short video) still running
    private int pendingSearchCount;
    private VideoSearchNewAdapter searchAdapterNew;
    private int numNoData;
    private int countV;
    /**
     * Debounce delay in milliseconds. Typing "a", "ab", "abc" quickly posts and cancels the
     * runnable on each keystroke, so one search for "abc" runs 600 ms after the last change.
     */
    private int DELAY_SEARCH = 600;
    private Handler handlerSearch = new Handler();
    /**
     * Reads the keySearch field when it runs instead of capturing the text when posted, so it
     * always searches the latest toolbar text.
     */
    private Runnable runnableSearch = new Runnable() {
        @Override
        public void run() {
            searchDataVideo(keySearch);
        }
    };

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_tab_video_v2;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check stops a repeated onStart from registering twice, which EventBus rejects by
        // throwing an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Creates the API client and resolves every view from viewParent, then wires the toolbar,
     * hides the results panel, builds the search list, and starts the notification and
     * channel-info requests.
     */
    @Override
    public void onCreateView() {
        mApi = new HomeApi();
        if (loadingView != null) {
            loadingView.setOnClickRetryListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    loadData(true);
                }
            });
        }
        if (null != btnMore) {
            btnMore.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    onClickMore();
                }
            });
        }

        // The view lookups must come before setupToolbar and initSearchLayout, which use these
        // fields directly.
        tabLayout = viewParent.findViewById(AppResources.id.tab_layout);
        appBarLayout = viewParent.findViewById(AppResources.id.app_bar_layout);
        viewPager = viewParent.findViewById(AppResources.id.view_pager);
        loadingView = viewParent.findViewById(AppResources.id.search_loading_view);
        btnSearch = viewParent.findViewById(AppResources.id.btn_search);
        btnMore = viewParent.findViewById(AppResources.id.iv_more);
        searchData = viewParent.findViewById(AppResources.id.search_data);
        searchLayout = viewParent.findViewById(AppResources.id.search_layout);
        btnBackSearch = viewParent.findViewById(AppResources.id.btn_back_search);
        btnClearText = viewParent.findViewById(AppResources.id.btn_clear_text);
        toolbarSearchText = viewParent.findViewById(AppResources.id.toolbar_search_text);
        toolbarSearch = viewParent.findViewById(AppResources.id.toolbar_search);
        toolbarFunction = viewParent.findViewById(AppResources.id.toolbar_function);
        btnNotification = viewParent.findViewById(AppResources.id.btn_notification);

        // setupToolbar's TextWatcher uses searchAdapterNew, which initSearchLayout creates just
        // after. This order works because text only changes after the view is shown.
        setupToolbar();
        hideSearchLayout();
        initSearchLayout();
        callCheckNotification();
        loadChannelInfo();
    }

    /**
     * Asks the notification service for the unread count of the current account id. A count of
     * zero switches the bell to the outline icon. Any other count, an unsuccessful response or a
     * failure leaves the background as it is.
     */
    private void callCheckNotification() {
        ApiSummoner.kakoakNoti().getNotificationNumbersVideo(ApplicationController.self().getReengAccountBusiness().getJidNumber()).enqueue(new Callback<AllReadResponse>() {
            @Override
            public void onResponse(Call<AllReadResponse> call, Response<AllReadResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getData() == 0 && btnNotification != null) {
                        btnNotification.setBackgroundResource(AppResources.drawable.ic_outline_notifications_24);
                    }
                }
            }

            @Override
            public void onFailure(Call<AllReadResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Skipped for anonymous sessions. The cached channel is kept when TimeHelper.checkTimeInDay
     * accepts the stored request time and the cached channel has a non-empty id. Otherwise the
     * channel is fetched, and both the channel and the current time are stored for the next check.
     */
    private void loadChannelInfo() {
        if (!app.getReengAccountBusiness().isAnonymousLogin()) {
            long timeRequest = 0;
            // A failed read falls back to a request time of 0.
            try {
                timeRequest = SharedPrefs.getInstance().get("TIME_GET_CHANNEL_INFO", Long.class, 0L);
            } catch (Exception e) {
                timeRequest = 0;
            }
            this.myChannel = SharedPrefs.getInstance().get("CACHE_MY_CHANNEL_INFO", Channel.class);
            if (TimeHelper.checkTimeInDay(timeRequest) && myChannel != null && Utilities.notEmpty(myChannel.getId())) {
                return;
            }
            RRetrofitClientInstance rRetrofitClientInstance = new RRetrofitClientInstance();
            rRetrofitClientInstance.getMyChannelInfo(new APICallBack<RRestChannelInfoModel>() {
                @Override
                public void onResponse(Response<RRestChannelInfoModel> response) {
                    try {
                        // A null response or body leaves both the cache and myChannel unchanged.
                        // Any exception while storing is logged, and myChannel may then stay at
                        // its old value.
                        if (response != null && response.body() != null) {
                            Channel channel = response.body().getData();
                            SharedPrefs.getInstance().put("TIME_GET_CHANNEL_INFO", System.currentTimeMillis());
                            SharedPrefs.getInstance().put("CACHE_MY_CHANNEL_INFO", channel);
                            myChannel = channel;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable error) {
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with addListener in onActivityCreated, so internet-change callbacks stop reaching
        // this fragment once its view is gone.
        if (mListenerUtils != null) {
            mListenerUtils.removerListener(this);
        }
        super.onDestroyView();
    }

    /**
     * Does nothing while the fragment is not the visible page. Otherwise, once canLazyLoad allows,
     * it closes the search results panel so the tab opens on its pages.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!getUserVisibleHint()) {
            return;
        }
        if (canLazyLoad()) {
            hideSearchLayout();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration happens here rather than in onCreateView because the app's ListenerUtils is
        // read from the application object. Removal happens in onDestroyView.
        mListenerUtils = app.getListenerUtils();
        if (mListenerUtils != null) {
            mListenerUtils.addListener(this);
        }
        utils = app.getApplicationComponent().providesUtils();
        // First category load, with the loading view shown.
        loadData(true);
    }

    private void setupToolbar() {
        btnSearch.setOnClickListener(mView -> showToolbarSearch());
        btnBackSearch.setOnClickListener(mView -> hideToolbarSearch());
        // Clearing the text fires the TextWatcher below, which also hides the results and cancels
        // any pending search.
        btnClearText.setOnClickListener(mView -> toolbarSearchText.setText(""));
        toolbarSearchText.addTextChangedListener(new TextWatcher() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the full text from the field instead of using the changed range, so
                // keySearch always matches what is shown.
                keySearch = toolbarSearchText.getText().toString();
                // Empty text cancels the pending search and hides the results. Changed non-empty
                // text shows the loading view, resets the list to a fresh empty model and restarts
                // the debounce. For example, "a" then "ab" within 600 ms leaves one pending run,
                // which searches "ab".
                if (TextUtils.isEmpty(keySearch)) {
                    btnClearText.setVisibility(View.GONE);
                    hideSearchLayout();
                    handlerSearch.removeCallbacks(runnableSearch);
                    // Reset so that typing the same keyword again after clearing it starts a new
                    // search.
                    oldKeySearch = "";
                } else {
                    if (!keySearch.equals(oldKeySearch)) {
                        oldKeySearch = keySearch;
                        if (null != loadingView) {
                            loadingView.setVisibility(View.VISIBLE);
                            loadingView.showLoading();
                        }
                        btnClearText.setVisibility(View.VISIBLE);
                        // A fresh empty model clears the previous keyword's results at once, while
                        // the new search is still waiting on the debounce.
                        searchDataResult = new VideoSearchModel();
                        searchAdapterNew.setModels(searchDataResult);
                        showSearchLayout();
                        handlerSearch.removeCallbacks(runnableSearch);
                        handlerSearch.postDelayed(runnableSearch, DELAY_SEARCH);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Opens the notification screen with notification_type 1 as an extra.
        btnNotification.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), NotificationActivity.class);
            intent.putExtra("notification_type", 1);
            startActivity(intent);
        });
    }

    /**
     * Starts a new result model and sets the countdown to 3 before sending the three requests.
     * Each callback, success or failure, decrements the count once and calls hideSearchLoading,
     * which publishes only at zero.
     */
    private void searchDataVideo(String keyword) {
        searchDataResult = new VideoSearchModel();
        // Must equal the number of requests sent below. With a larger value the results would
        // never be published; with a smaller one they would be published before every answer had
        // arrived.
        pendingSearchCount = 3;
        searchChannel(keyword);
        searchVideo(keyword);
        searchShortVideo(keyword);
    }

    private void searchShortVideo(String keyword) {
        mApi.searchShortVideo(new HttpCallBack() {
            @Override
            public void onFailure(String result) {
                pendingSearchCount--;
                hideSearchLoading();
            }

            @Override
            public void onSuccess(String result) throws Exception {
                // The decrement comes before parsing, so a parse exception still counts this
                // request as finished and cannot stall publishing.
                pendingSearchCount--;
                try {
                    HomeVideoSearchResponse homeVideoSearchResponse = new Gson().fromJson(result, HomeVideoSearchResponse.class);
                    // A null, empty or unparseable response adds nothing. dataNum only counts
                    // sections that returned items.
                    if (homeVideoSearchResponse == null
                            || homeVideoSearchResponse.getData() == null
                            || homeVideoSearchResponse.getData().size() == 0) {

                    } else {
                        searchDataResult.setShortVideo(homeVideoSearchResponse.getData());
                        // dataNum counts non-empty sections. If channels and short videos both
                        // return items, it ends at 2.
                        searchDataResult.setDataNum(searchDataResult.getDataNum() + 1);
                    }
                } catch (Exception e) {
                }
                hideSearchLoading();
            }
        }, keyword);
    }

    /**
     * Same countdown rule as searchShortVideo: the count is decremented on both paths, and a
     * non-empty response raises dataNum by one.
     */
    private void searchVideo(String keyword) {
        HomeApi.getInstance()
                .searchVideo(new HttpCallBack() {
                    @Override
                    public void onFailure(String result) {
                        pendingSearchCount--;
                        hideSearchLoading();
                    }

                    @Override
                    public void onSuccess(String result) throws Exception {
                        // Decremented before parsing for the same reason as in searchShortVideo.
                        pendingSearchCount--;
                        try {
                            HomeVideoSearchResponse homeVideoSearchResponse = new Gson().fromJson(result, HomeVideoSearchResponse.class);
                            if (homeVideoSearchResponse == null
                                    || homeVideoSearchResponse.getData() == null
                                    || homeVideoSearchResponse.getData().size() == 0) {

                            } else {
                                searchDataResult.setDataNum(searchDataResult.getDataNum() + 1);
                            }
                        } catch (Exception e) {
                        }
                        hideSearchLoading();
                    }
                }, keyword);
    }

    /**
     * Requests the first page of channels for the keyword, offset 0 and limit 20. The request is
     * signed with the account id, the current time, and a security value that EncodeHelper
     * computes from the key and that same time.
     */
    private void searchChannel(String keyword) {
        String token = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        long time = System.currentTimeMillis();
        String key = "";
        String security = EncodeHelper.getSecurity(key, time);
        Call<ChannelSearchResponse> call = ApiSummoner.videoApi().searchChannel(token, keyword, 0, 20, time, security);
        call.enqueue(new Callback<ChannelSearchResponse>() {
            @Override
            public void onResponse(Call<ChannelSearchResponse> call, Response<ChannelSearchResponse> response) {
                // The count goes down on every response, including HTTP errors, so a failing
                // channel search does not block the other two sections.
                pendingSearchCount--;
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        searchDataResult.setChannels(response.body().getData());
                        searchDataResult.setDataNum(searchDataResult.getDataNum() + 1);
                    }
                }
                hideSearchLoading();
            }

            @Override
            public void onFailure(Call<ChannelSearchResponse> call, Throwable t) {
                pendingSearchCount--;
                hideSearchLoading();
            }
        });
    }


    /**
     * Swaps the function toolbar and tabs for the search bar and opens the keyboard on the input.
     * Touching the results list hides the keyboard again.
     */
    private void showToolbarSearch() {
        toolbarSearch.setVisibility(View.VISIBLE);
        toolbarFunction.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        InputMethodUtils.showSoftKeyboard(requireContext(), toolbarSearchText);
        InputMethodUtils.hideKeyboardWhenTouch(searchData, activity);
    }

    /**
     * Restores the tabs and function toolbar. Clearing the text fires the TextWatcher, which
     * cancels any pending search and hides the results panel.
     */
    private void hideToolbarSearch() {
        toolbarSearch.setVisibility(View.GONE);
        toolbarFunction.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        toolbarSearchText.setText("");
        InputMethodUtils.hideSoftKeyboard(toolbarSearchText, requireContext());
    }

    /**
     * Creates the adapter and attaches it once. Later searches swap its model through setModels
     * instead of building a new adapter.
     */
    private void initSearchLayout() {
        searchDataResult = new VideoSearchModel();
        searchAdapterNew = new VideoSearchNewAdapter(searchDataResult, activity);
        searchData.setLayoutManager(new LinearLayoutManager(requireContext()));
        searchData.setAdapter(searchAdapterNew);
    }

    private void showSearchLayout() {
        searchLayout.setVisibility(View.VISIBLE);
    }

    private void hideSearchLayout() {
        searchLayout.setVisibility(View.GONE);
    }

    /**
     * Called by each search callback. Only the call that sees a count of zero pushes the collected
     * model to the adapter and hides the loading view. With three requests, the first two calls
     * see 2 and 1 and do nothing.
     */
    private void hideSearchLoading() {
        if (pendingSearchCount == 0) {
            searchAdapterNew.setModels(searchDataResult);
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Fetches the category list unless a request is already running. showLoading is true for the
     * first load and for retry, and false for the silent reload after the connection returns.
     */
    private void loadData(boolean showLoading) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (showLoading && loadingView != null) {
            loadingView.showLoading();
        }
        RRetrofitClientInstance rRetrofitClientInstance = new RRetrofitClientInstance();
        rRetrofitClientInstance.getCategoryList(new APICallBack<RRestCategoryModel>() {
            @Override
            public void onResponse(Response<RRestCategoryModel> response) {
                // Both callbacks clear the in-flight flag and mark the data as initiated, so a
                // later connectivity change or retry can load again.
                isLoading = false;
                isDataInitiated = true;
                // A null response or body skips loadCategorySuccess, so the pager and loading view
                // keep their current state.
                if (response != null && response.body() != null) {
                    loadCategorySuccess(response.body().getData());
                }
            }

            @Override
            public void onError(Throwable error) {
                isLoading = false;
                isDataInitiated = true;
                loadCategoryError();
            }
        });
    }

    /**
     * Shows the error view only when no categories are held. If pages from an earlier load are
     * still shown, a failed reload reports success and keeps them.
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
    }

    /**
     * Replaces the held list in place, then inserts a synthetic Hot category (id 1001, content
     * type hot) at index 0. For example, a server list of 3 categories gives 4 pages with Hot
     * first. A null server list leaves the held list empty, so the empty view shows.
     */
    private void loadCategorySuccess(ArrayList<Category> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data.clear();
        }
        if (data != null) {
            try {
                this.data.addAll(data);
                Category category = new Category();
                category.setId("1001");
                category.setName("Hot");
                category.setContentType("hot");
                // Index 0 keeps the synthetic category as the first tab, which is the tab
                // setTabDividers styles.
                this.data.add(0, category);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Stops before touching views when the activity is gone or finishing. The held list has
        // still been updated.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Posts the pager and loading-view updates to the UI thread, whichever thread delivers the
        // callback.
        activity.runOnUiThread(() -> {
            setupViewPager(this.data);
            if (Utilities.isEmpty(this.data)) {
                if (loadingView != null) {
                    loadingView.showLoadedEmpty();
                }
            } else {
                if (loadingView != null) {
                    loadingView.showLoadedSuccess();
                }
            }
        });
    }

    /**
     * Builds one RVideoPagerFragment page per category with a non-empty id, using the name as the
     * tab title. The arguments are the list index, id, content type and name. A category without
     * an id is skipped, so the index passed to a page can differ from its pager position.
     */
    private PagerAdapter createAdapterPage(ArrayList<Category> data) {
        FragmentPagerItems.Creator pages = new FragmentPagerItems.Creator(activity);
        String categoryId;
        for (int i = 0; i < data.size(); i++) {
            Category category = data.get(i);
            categoryId = category.getId();
            if (!Utilities.isEmpty(categoryId)) {
                pages.add(FragmentPagerItem.of(category.getName(),
                        RVideoPagerFragment.class, RVideoPagerFragment.arguments(i, categoryId, category.getContentType(), category.getName())));
            }
        }
        // Uses the child fragment manager, so the page fragments are scoped to this fragment.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages.create());
        return adapter;
    }

    /**
     * Installs a new adapter, keeps up to 3 pages on each side of the current page alive, restores
     * the sub-tab that HomeActivity remembers, and links the tabs. The app bar is hidden for fewer
     * than 2 categories. 2 or 3 categories get fixed tabs, and 4 or more get scrollable tabs. For
     * example, Hot plus 2 server categories gives 3 entries and fixed tabs.
     */
    private void setupViewPager(ArrayList<Category> data) {
        if (viewPager != null) {
            viewPager.setAdapter(createAdapterPage(data));
            viewPager.setOffscreenPageLimit(3);

            if (activity instanceof HomeActivity) {
                // Outside HomeActivity there is no saved sub-tab, so the first page is used.
                viewPager.setCurrentItem(((HomeActivity) activity).getCurrentSubTabVideo());
            } else {
                viewPager.setCurrentItem(0);
            }

            // Page changes reach onPageSelected, which expands the app bar.
            viewPager.addOnPageChangeListener(this);
            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager);
                setTabDividers(data);
            }
        }
        // The size check covers the whole list, including categories with no id that
        // createAdapterPage skipped.
        if (data.size() < 2) {
            if (appBarLayout != null) {
                appBarLayout.setVisibility(View.GONE);
            }
        } else {
            //show tablayout
            if (appBarLayout != null) {
                appBarLayout.setVisibility(View.VISIBLE);
            }
            if (data.size() < 4) {
                if (tabLayout != null) {
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                }
            } else {
                if (tabLayout != null) {
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
            }
        }
    }


    /**
     * Gives tab 0 a custom text view inflated from the tab item layout. When any tab is selected,
     * that same view moves onto it at 24sp; an unselected tab loses its custom view. Any exception
     * during inflation or setup is logged, and the default tabs stay.
     */
    private void setTabDividers(ArrayList<Category> data) {
        try {
            View tabItem0 = LayoutInflater.from(tabLayout.getContext()).inflate(AppResources.layout.item_tablayout_v2, tabLayout, false);
            final TextView customTabView = (TextView) tabItem0;
            if (tabLayout != null && tabLayout.getTabCount() > 0 && tabLayout.getTabAt(0) != null) {
                tabLayout.getTabAt(0).setCustomView(customTabView);

                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        customTabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                        tab.setCustomView(customTabView);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        TextView recreatedTabView = null;
                        tab.setCustomView(recreatedTabView);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getColor() {
        // Resolves the main colour resource against the hosting activity.
        return ContextCompat.getColor(activity, AppResources.color.v5_main_color);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Counterpart of the register call in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleHint) {
        super.setUserVisibleHint(isVisibleHint);
        if (isVisibleHint) {
            if (isResumed()) {
                onResume();
            }
        }
    }

    /**
     * Reloads categories silently only when the device is connected and no list is held yet. An
     * existing list is left as it is.
     */
    @Override
    public void onInternetChanged() {
        if (NetworkHelper.isConnectInternet(activity) && Utilities.isEmpty(data)) {
            loadData(false);
        }
    }

    /**
     * Runs on the main thread. On a home reselect it expands the app bar and switches to the
     * requested sub-tab when the index is non-negative. It then passes the resulting current page
     * index to ListenerUtils subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabVideoReselectedEvent event) {
        if (event.isReselectedHome()) {
            if (appBarLayout != null) {
                appBarLayout.setExpanded(true);
            }
            if (mListenerUtils != null && viewPager != null) {
                if (event.getIndexTabSelected() >= 0) {
                    viewPager.setCurrentItem(event.getIndexTabSelected(), true);
                }
                mListenerUtils.notifyTabReselected(238, viewPager.getCurrentItem());
            }
        }
    }


    @Override
    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Expands the app bar on every page switch, so the tabs are visible on the new page.
     */
    @Override
    public void onPageSelected(int i) {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Dismisses any menu already open, then builds a new bottom sheet from initDataDialogMore and
     * handles taps by action tag. Several entries send anonymous users to an intro deep link
     * instead of the feature. Every tap closes the sheet, including cancel and tags with no case.
     */
    private void onClickMore() {

        if (dialogMore != null && dialogMore.isShowing()) {
            dialogMore.dismiss();
            dialogMore = null;
        }
        dialogMore = new BottomSheetDialog(activity);
        View view = getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_video, null, false);
        RecyclerView recyclerView = view.findViewById(AppResources.id.recycler_view);
        initDataDialogMore();
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(dialogMoreItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int pos, Object object) {
                if (object instanceof ItemContextMenu) {
                    ItemContextMenu item = (ItemContextMenu) object;
                    switch (item.getActionTag()) {
                        case 637:
                            // Opens the user's channel when one with an id is known, and the
                            // create-channel flow otherwise. Neither opens while utils is still
                            // null, which it is before onActivityCreated.
                            if (app.getReengAccountBusiness().isAnonymousLogin()) {
                                DeepLinkHelper.getInstance().openSchemaLink(activity, "exampleapp://intro?ref=23");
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
                        case 622:
                            // Anonymous users get the intro link. Signed-in users get the
                            // subscriptions screen, started with mode 235.
                            if (app.getReengAccountBusiness().isAnonymousLogin()) {
                                DeepLinkHelper.getInstance().openSchemaLink(activity, "exampleapp://intro?ref=22");
                            } else {
                                SubscribeChannelActivity.start(activity, 235);
                            }
                            break;
                        case 653:
                            // The two upload entries differ only in the mode value passed to
                            // DialogUtils.onClickUpload: 0 here, 1 for the short-video entry.
                            DialogUtils.onClickUpload(activity, 0);
                            break;
                        case 676:
                            DialogUtils.onClickUpload(activity, 1);
                            break;
                        case 638:
                            if (app.getReengAccountBusiness().isAnonymousLogin()) {
                                DeepLinkHelper.getInstance().openSchemaLink(activity, "exampleapp://intro?ref=24");
                            } else {
                                TabVideoLibraryActivity.start(activity);
                            }
                            break;
                        case 677:
                            onClickAutoPlay();
                            break;
                        case 633:
                            NavigateActivityHelper.navigateToOnMediaDetail(activity, "", 13, 0, false);
                            break;
                        case 645:
                            // Acts only when the channel-upload-money config is on. Otherwise a
                            // toast says the function is not supported.
                            if (app.getConfigBusiness().isEnableChannelUploadMoney()) {
                                SubscribeChannelActivity.start(activity, 237);
                            } else {
                                activity.showToast(AppResources.string.e666_not_support_function);
                            }
                            break;
                    }
                }
                // Dismisses after every tap, handled or not, so unknown tags and cancel just close
                // the sheet.
                dialogMore.dismiss();
            }

            @Override
            public void onLongClick(View v, int pos, Object object) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);

        dialogMore.setContentView(view);
        dialogMore.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

            }
        });
        dialogMore.show();
    }

    /**
     * Rebuilds the menu list in place each time the menu opens. A signed-in user with a known
     * channel gets the channel entry with the channel's name plus two upload entries; everyone
     * else gets only the plain channel entry. Auto-play, library and subscriptions always follow.
     * Discovery appears only when enabled in config, and cancel is last.
     */
    private void initDataDialogMore() {
        if (dialogMoreItems == null) {
            dialogMoreItems = new ArrayList<>();
        } else {
            dialogMoreItems.clear();
        }
        if (!app.getReengAccountBusiness().isAnonymousLogin() && myChannel != null && Utilities.notEmpty(myChannel.getId())) {
            // The channel name is added in parentheses after the label text.
            String channelName = getString(AppResources.string.myChannel) + " (" + myChannel.getName() + ")";
            ItemContextMenu itemMChannel = new ItemContextMenu(channelName, AppResources.drawable.ic_my_channel_option, null, 637);
            dialogMoreItems.add(itemMChannel);
            ItemContextMenu itemUpload = new ItemContextMenu(getString(AppResources.string.post_video), AppResources.drawable.ic_upload_option,
                    null, 653);
            dialogMoreItems.add(itemUpload);

            ItemContextMenu itemUploadReel = new ItemContextMenu(getString(AppResources.string.post_short_video), AppResources.drawable.ic_upload_option,
                    null, 676);
            dialogMoreItems.add(itemUploadReel);
        } else {
            ItemContextMenu itemMChannel = new ItemContextMenu(getString(AppResources.string.myChannel), AppResources.drawable.ic_my_channel_option,
                    null, 637);
            dialogMoreItems.add(itemMChannel);
        }

        ItemContextMenu itemAutoPlay = new ItemContextMenu(getString(AppResources.string.title_auto_play), AppResources.drawable.ic_turn_on_off,
                null, 677);
        dialogMoreItems.add(itemAutoPlay);

        ItemContextMenu itemVideoLibrary = new ItemContextMenu(getString(AppResources.string.videoLibrary), AppResources.drawable.ic_folder_option,
                null, 638);
        dialogMoreItems.add(itemVideoLibrary);

        ItemContextMenu itemMChannelFollow = new ItemContextMenu(getString(AppResources.string.title_subscribe_channel),
                AppResources.drawable.ic_channel_following_option, null, 622);
        dialogMoreItems.add(itemMChannelFollow);

        if (app.getConfigBusiness().isEnableDiscovery()) {
            ItemContextMenu itemContextMenuDiscover = new ItemContextMenu(getString(AppResources.string.discover),
                    AppResources.drawable.ic_close_option, null, 633);
            dialogMoreItems.add(itemContextMenuDiscover);
        }

        // Tag 654 has no case in the click switch, so this entry only dismisses the sheet.
        ItemContextMenu itemContextMenu = new ItemContextMenu(getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option,
                null, 654);
        dialogMoreItems.add(itemContextMenu);
    }

    /**
     * Rebuilds the two-option list in place from the stored AUTO_PLAY_VIDEO flag. The checked
     * radio icon goes to tag 679 when the flag is true and to tag 678 when it is false, matching
     * the value onClickAutoPlay writes for each tag.
     */
    private void initDataDialogAuto() {
        if (dialogAutoItems == null) {
            dialogAutoItems = new ArrayList<>();
        } else {
            dialogAutoItems.clear();
        }
        boolean autoPlay = SharedPrefs.getInstance().get("AUTO_PLAY_VIDEO", Boolean.class);
        if (autoPlay) {
            ItemContextMenu itemMChannel = new ItemContextMenu(getString(AppResources.string.turn_on_video_auto),
                    AppResources.drawable.ic_radio_unchecked_v5, null, 678);
            dialogAutoItems.add(itemMChannel);

            ItemContextMenu itemUpload = new ItemContextMenu(getString(AppResources.string.turn_off_video_auto),
                    AppResources.drawable.ic_radio_checked_v5, null, 679);
            dialogAutoItems.add(itemUpload);
        } else {
            ItemContextMenu itemMChannel = new ItemContextMenu(getString(AppResources.string.turn_on_video_auto),
                    AppResources.drawable.ic_radio_checked_v5, null, 678);
            dialogAutoItems.add(itemMChannel);

            ItemContextMenu itemUpload = new ItemContextMenu(getString(AppResources.string.turn_off_video_auto),
                    AppResources.drawable.ic_radio_unchecked_v5, null, 679);
            dialogAutoItems.add(itemUpload);
        }
        ItemContextMenu itemContextMenu = new ItemContextMenu(getString(AppResources.string.btn_cancel_option), AppResources.drawable.ic_close_option,
                null, 654);
        dialogAutoItems.add(itemContextMenu);
    }

    /**
     * Same rebuild-and-show pattern as onClickMore, reusing its layout. Tag 678 stores false and
     * tag 679 stores true, and the next opening shows the new state through initDataDialogAuto.
     * Cancel's tag 654 only dismisses.
     */
    private void onClickAutoPlay() {
        if (dialogAuto != null && dialogAuto.isShowing()) {
            dialogAuto.dismiss();
            dialogAuto = null;
        }
        dialogAuto = new BottomSheetDialog(activity);
        View view = getLayoutInflater().inflate(AppResources.layout.dialog_more_tab_video, null, false);
        RecyclerView recyclerView = view.findViewById(AppResources.id.recycler_view);
        initDataDialogAuto();
        BottomSheetAutoAdapter adapter = new BottomSheetAutoAdapter(dialogAutoItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int pos, Object object) {
                if (object instanceof ItemContextMenu) {
                    ItemContextMenu item = (ItemContextMenu) object;
                    switch (item.getActionTag()) {
                        case 678:
                            SharedPrefs.getInstance().put("AUTO_PLAY_VIDEO", false);
                            break;
                        case 679:
                            SharedPrefs.getInstance().put("AUTO_PLAY_VIDEO", true);
                            break;
                    }
                }
                // Closes the sheet after any tap, so the new preference shows the next time the
                // sheet opens.
                dialogAuto.dismiss();
            }

            @Override
            public void onLongClick(View v, int pos, Object object) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);

        dialogAuto.setContentView(view);
        dialogAuto.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

            }
        });
        dialogAuto.show();
    }
}
