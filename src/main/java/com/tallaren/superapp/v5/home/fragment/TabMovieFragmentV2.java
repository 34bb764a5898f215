/*
 * Shows a movie home tab whose sub-tabs come from a sub-tab list, first from a cached copy in
 * shared preferences and then from the network. Both sources feed the same apiCallback, which
 * refills the shared data list and rebuilds the ViewPager, the TabLayout and the loading state
 * from it. Setup starts in onActivityCreated, which registers listeners and posts the cache load
 * 300 ms later; onDestroyView removes the same listeners. Reloads are also triggered by retry,
 * connectivity changes, login, lazy visibility and reselect events on the event bus. A
 * bottom-sheet "more" menu opens user movie lists or another app.
 */
package com.tallaren.superapp.v5.home.fragment;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.tallaren.superapp.common.MovieApi;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.common.utils.SharedPrefs;
import com.tallaren.superapp.common.utils.listener.ListenerUtils;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.listeners.LoginFromAnonymousListener;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tabMovie.SubtabInfo;
import com.tallaren.superapp.module.ModuleActivity;
import com.tallaren.superapp.module.movie.event.TabMovieReselectedEvent;
import com.tallaren.superapp.module.movie.fragment.CategoryDetailFragment;
import com.tallaren.superapp.module.movie.fragment.MoviePagerFragment;
import com.tallaren.superapp.ui.LoadingView;
import com.tallaren.superapp.ui.dialog.BottomSheetDialog;
import com.tallaren.superapp.ui.recyclerview.RecyclerClickListener;
import com.tallaren.superapp.ui.tabvideo.listener.OnInternetChangedListener;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class TabMovieFragmentV2 extends BaseHomeFragment implements ViewPager.OnPageChangeListener,
        TabLayout.OnTabSelectedListener, OnInternetChangedListener, LoginFromAnonymousListener {
    CoordinatorLayout coordinatorLayout;
    AppBarLayout appBarLayout;
    ViewPager viewPager;
    LoadingView loadingView;
    TabLayout tabLayout;
    /**
     * Sub-tab list shared by the cache and network paths; it is filled in place by apiCallback and
     * trimmed by createAdapterPage, so after a load it holds only the tabs that are shown.
     */
    private ArrayList<SubtabInfo> data;
    private BottomSheetDialog dialogMore;
    /**
     * Checked by loadData to skip a request; cleared in onComplete.
     */
    private boolean isLoading;
    private ArrayList<ItemContextMenu> dialogMoreItems;
    View btnBack;
    View btnMore;
    View btnSearch;
    TextView tvTabName;
    View viewActionBar;
    private ListenerUtils mListenerUtils;
    /**
     * Single callback used both for network results and, directly, for cached results in
     * initWithCacheData. Only the network path reaches onComplete, so a cache-only load leaves
     * isDataInitiated and isLoading untouched.
     */
    private ApiCallbackV2<ArrayList<SubtabInfo>> apiCallback = new ApiCallbackV2<ArrayList<SubtabInfo>>() {
        @Override
        public void onSuccess(String msg, ArrayList<SubtabInfo> result) throws JSONException {
            // The same list instance is kept across loads and cleared rather than replaced, so a
            // null or empty result leaves data empty instead of holding the previous tabs.
            if (data == null) {
                data = new ArrayList<>();
            } else {
                data.clear();
            }
            if (Utilities.notEmpty(result)) {
                data.addAll(result);
            }
            // The pager is rebuilt before the emptiness check because createAdapterPage removes
            // invalid entries from data; for example, three results with one unnamed entry leave
            // two tabs, and the check then sees two.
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
        }

        @Override
        public void onError(String s) {
            // On failure, pages already built from the cache or an earlier load stay visible and
            // the view is marked successful; the error screen with retry appears only when there
            // is nothing to show.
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

        @Override
        public void onComplete() {
            isDataInitiated = true;
            isLoading = false;
        }
    };

    public static TabMovieFragmentV2 newInstance() {
        Bundle args = new Bundle();
        TabMovieFragmentV2 fragment = new TabMovieFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds one pager page per valid sub-tab, titled with its category name and passed its index
     * under "POSITION" and the SubtabInfo under "DATA". Pages flagged for category detail use
     * CategoryDetailFragment and the others use MoviePagerFragment. The adapter uses the child
     * fragment manager, so pages are nested in this fragment.
     */
    private PagerAdapter createAdapterPage(ArrayList<SubtabInfo> listData) {
        FragmentPagerItems.Creator builder = new FragmentPagerItems.Creator(activity);
        // drop null items and items without a category name
        for (int i = listData.size() - 1; i >= 0; i--) {
            if (listData.get(i) == null || TextUtils.isEmpty(listData.get(i).getCategoryName())) {
                listData.remove(i);
            }
        }
        for (int i = 0; i < listData.size(); i++) {
            SubtabInfo subtabInfo = listData.get(i);
            // Only the first remaining sub-tab is marked as the home tab; with entries [A, B, C],
            // only A gets true.
            subtabInfo.setTabHome(i == 0);
            Bundle args = new Bundle();
            args.putInt("POSITION", i);
            args.putSerializable("DATA", subtabInfo);
            if (subtabInfo.isShowCategoryDetail()) {
                builder.add(FragmentPagerItem.of(subtabInfo.getCategoryName(), CategoryDetailFragment.class, args));
            } else {
                builder.add(FragmentPagerItem.of(subtabInfo.getCategoryName(), MoviePagerFragment.class, args));
            }
        }

        return new FragmentPagerItemAdapter(getChildFragmentManager(), builder.create());
    }

    @Override
    public int getColor() {
        return ContextCompat.getColor(activity, R.color.home_tab_movie);
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_tab_movie_v2;
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Registers for internet-change and anonymous-login callbacks, then sets the title and the
     * back button depending on the host. Both branches post initWithCacheData 300 ms later on a
     * Handler built here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListenerUtils = app.getListenerUtils();
        if (mListenerUtils != null) {
            mListenerUtils.addListener(this);
        }
        ListenerHelper.getInstance().addLoginAnonymousListener(this);
        tvTabName.setText(app.getReengAccountBusiness().isCambodia() ? R.string.tab_5dmax : R.string.tab_movie);
        // Inside HomeActivity the back button is hidden and the title gets a left margin instead;
        // in any other host the back button shows and the title's left margin is 0. The action
        // bar's top margin is set to 0 in both cases.
        if (activity instanceof HomeActivity) {
            btnBack.setVisibility(View.GONE);
            Utilities.setMargins(tvTabName, Utilities.dpToPixel(R.dimen.v5_spacing_normal, res), tvTabName.getTop(),
                    tvTabName.getRight(), tvTabName.getBottom());
            Utilities.setMargins(viewActionBar, viewActionBar.getLeft(), 0, viewActionBar.getRight(),
                    viewActionBar.getBottom());
            new Handler().postDelayed(() -> initWithCacheData(), 300);
        } else {
            btnBack.setVisibility(View.VISIBLE);
            Utilities.setMargins(tvTabName, 0, tvTabName.getTop(),
                    tvTabName.getRight(), tvTabName.getBottom());
            Utilities.setMargins(viewActionBar, viewActionBar.getLeft(), 0, viewActionBar.getRight(),
                    viewActionBar.getBottom());
            new Handler().postDelayed(() -> initWithCacheData(), 300);
        }
    }

    /**
     * Loads the cached sub-tab list and feeds it through apiCallback so cached tabs appear at
     * once. It then always asks the network for fresh data, showing the spinner only when the
     * cache produced nothing. A broken or unreadable cache is printed and ignored, so the network
     * load still runs.
     */
    private void initWithCacheData() {
        try {
            ArrayList<SubtabInfo> cachedList = SharedPrefs.getInstance().get("PREF_MOVIES_SUBTAB_HOME_LIST", new TypeToken<ArrayList<SubtabInfo>>() {
            }.getType());
            if (Utilities.notEmpty(cachedList) && apiCallback != null) {
                apiCallback.onSuccess("", cachedList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadData(Utilities.isEmpty(data));
    }

    /**
     * Wires the header buttons and retry. Retry always reloads with the spinner shown.
     */
    @Override
    public void onCreateView() {
        loadingView.setOnClickRetryListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                loadData(true);
            }
        });
        btnBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // In ModuleActivity the back button closes the whole activity; elsewhere it goes
                // through normal back handling, which may pop a fragment instead.
                if (activity instanceof ModuleActivity) {
                    activity.finish();
                } else if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        btnMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClickMore();
            }
        });
        btnSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (activity == null) {
                    return;
                }
                Utilities.openSearch(activity, 239);
            }
        });
    }

    /**
     * Undoes the two registrations made in onActivityCreated before the view is torn down, so
     * callbacks do not reach a destroyed view.
     */
    @Override
    public void onDestroyView() {
        if (mListenerUtils != null) {
            mListenerUtils.removerListener(this);
        }
        ListenerHelper.getInstance().removeLoginAnonymousListener(this);
        super.onDestroyView();
    }

    /**
     * Reloads in the background, without the spinner, only when the device is online and no tabs
     * are loaded yet; a tab set that is already shown is not refreshed here.
     */
    @Override
    public void onInternetChanged() {
        if (NetworkHelper.isConnectInternet(activity) && Utilities.isEmpty(data)) {
            loadData(false);
        }
    }

    /**
     * After login, reloads the sub-tabs, showing the spinner only when nothing is shown yet.
     */
    @Override
    public void onLoginSuccess() {
        loadData(Utilities.isEmpty(data));
    }


    /**
     * Handles a reselect of this home tab on the main thread: retries the load if empty,
     * re-expands the app bar and passes the current page index to the listener utility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabMovieReselectedEvent event) {
        Log.i(TAG, "onMessageEvent " + event);
        if (event.isReselectedHome()) {
            onInternetChanged();
            if (appBarLayout != null) {
                appBarLayout.setExpanded(true);
            }
            if (mListenerUtils != null && viewPager != null) {
                mListenerUtils.notifyTabReselected(239, viewPager.getCurrentItem());
            }
        }
    }

    /**
     * Applies the list to the pager and the tab strip, then sizes the header by tab count. With 0
     * or 1 tab the app bar is hidden; with 2 or 3 the tabs use fixed width; with 4 or more they
     * scroll. The coordinator layout is hidden only when the list is empty.
     */
    private void setupViewPager(ArrayList<SubtabInfo> listData) {
        if (viewPager != null) {
            viewPager.setAdapter(createAdapterPage(listData));
            // Keeps up to 3 pages on each side of the current one alive, so switching nearby tabs
            // does not recreate their fragments.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setCurrentItem(0);
            viewPager.addOnPageChangeListener(this);
            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.addOnTabSelectedListener(this);
            }
        }
        if (listData.size() < 2) {
            if (appBarLayout != null) {
                appBarLayout.setVisibility(View.GONE);
            }
        } else {
            if (appBarLayout != null) {
                appBarLayout.setVisibility(View.VISIBLE);
            }
            if (listData.size() < 4) {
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
            if (Utilities.isEmpty(listData)) {
                coordinatorLayout.setVisibility(View.GONE);
            } else {
                coordinatorLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The registered check avoids registering twice if onStart runs again while already
     * registered.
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
        // Unregistering on stop means reselect events are not handled while the fragment is not
        // started.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (canLazyLoad()) {
            loadData(true);
        }
    }

    /**
     * Shows the spinner only when withLoading is true and then asks the movie API for the sub-tab
     * list, with results arriving in apiCallback. When isLoading is set, it returns without making
     * a request.
     */
    private void loadData(boolean withLoading) {
        if (isLoading) {
            return;
        }
        isLoading = false;
        if (withLoading) {
            if (loadingView != null) {
                loadingView.showLoading();
            }
        }
        new MovieApi().getListSubtab(null, apiCallback);
    }


    /**
     * Any visible menu is closed and a new dialog is built on every click, with its items rebuilt
     * by initDataDialogMore so they follow the current account's country.
     */
    private void onClickMore() {
        if (dialogMore != null && dialogMore.isShowing()) {
            dialogMore.dismiss();
            dialogMore = null;
        }
        dialogMore = new BottomSheetDialog(activity);
        View viewDialog = getLayoutInflater().inflate(R.layout.dialog_more_tab_movie, null, false);
        RecyclerView recyclerView = viewDialog.findViewById(R.id.recycler_view);
        initDataDialogMore();
        BottomSheetMenuAdapter adapter = new BottomSheetMenuAdapter(dialogMoreItems);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onClick(View v, int pos, Object object) {
                // Dispatches on the item's action tag. The three list entries send anonymous users
                // to a login intro deep link. Signed-in users get a SubtabInfo with type 0, a
                // fixed negative category id, a localized title and the subtab flag, and go to the
                // category detail screen. Another tag opens an external app; the cancel tag and
                // unknown tags do nothing.
                if (object instanceof ItemContextMenu) {
                    int tag = ((ItemContextMenu) object).getActionTag();
                    switch (tag) {
                        case 651:
                            if (app.getReengAccountBusiness().isAnonymousLogin()) {
                                DeepLinkHelper.getInstance().openSchemaLink(activity, "kakoak://intro?ref=41");
                            } else {
                                SubtabInfo subtabWL = new SubtabInfo();
                                subtabWL.setType(0);
                                subtabWL.setCategoryId("-6");
                                subtabWL.setCategoryName(activity.getString(R.string.movie_watch_later));
                                subtabWL.setSubtab(true);
                                NavigateActivityHelper.navigateToTabMoviesCategoryDetail(activity, subtabWL);
                            }
                            break;
                        case 650:
                            if (app.getReengAccountBusiness().isAnonymousLogin()) {
                                DeepLinkHelper.getInstance().openSchemaLink(activity, "kakoak://intro?ref=41");
                            } else {
                                SubtabInfo subtabWatched = new SubtabInfo();
                                subtabWatched.setType(0);
                                subtabWatched.setCategoryId("-4");
                                subtabWatched.setCategoryName(activity.getString(R.string.film_watched));
                                subtabWatched.setSubtab(true);
                                NavigateActivityHelper.navigateToTabMoviesCategoryDetail(activity, subtabWatched);
                            }
                            break;
                        case 649:
                            if (app.getReengAccountBusiness().isAnonymousLogin()) {
                                DeepLinkHelper.getInstance().openSchemaLink(activity, "kakoak://intro?ref=41");
                            } else {
                                SubtabInfo subtabLiked = new SubtabInfo();
                                subtabLiked.setType(0);
                                subtabLiked.setCategoryId("-5");
                                subtabLiked.setCategoryName(activity.getString(R.string.film_liked));
                                subtabLiked.setSubtab(true);
                                NavigateActivityHelper.navigateToTabMoviesCategoryDetail(activity, subtabLiked);
                            }
                            break;
                        case 652:
                            Utilities.openApp(activity, "com.vttm.keeng");
                            break;
                        case 654:
                        default:
                            break;
                    }
                }
                // The dialog is dismissed after every click, including the cancel item and
                // non-menu objects.
                dialogMore.dismiss();
            }

            @Override
            public void onLongClick(View v, int pos, Object object) {
            }
        });
        BaseAdapter.setupVerticalMenuRecycler(activity, recyclerView, null, adapter, true);
        dialogMore.setContentView(viewDialog);
        dialogMore.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });
        dialogMore.show();
    }

    /**
     * Rebuilds the menu items in display order into the reused list. Vietnam accounts get liked,
     * watch later, watched, open app and cancel (five items); other accounts get only watched and
     * cancel (two items). Each item's last argument is the action tag the click handler switches
     * on.
     */
    private void initDataDialogMore() {
        if (dialogMoreItems == null) {
            dialogMoreItems = new ArrayList<>();
        } else {
            dialogMoreItems.clear();
        }

        if (app.getReengAccountBusiness().isVietnam()) {
            ItemContextMenu itemLike = new ItemContextMenu(getString(R.string.film_liked), R.drawable.ic_movie_liked_option, null, 649);
            dialogMoreItems.add(itemLike);
            ItemContextMenu itemLater = new ItemContextMenu(getString(R.string.movie_watch_later), R.drawable.ic_movie_later_option, null, 651);
            dialogMoreItems.add(itemLater);
        }
        ItemContextMenu itemWached = new ItemContextMenu(getString(R.string.film_watched), R.drawable.ic_movie_watched_option, null, 650);
        dialogMoreItems.add(itemWached);
        if (app.getReengAccountBusiness().isVietnam()) {
            ItemContextMenu itemOpenKeeng = new ItemContextMenu(getString(R.string.open_app_keeng), R.drawable.ic_open_keeng_option, null, 652);
            dialogMoreItems.add(itemOpenKeeng);
        }
        ItemContextMenu itemClose = new ItemContextMenu(getString(R.string.btn_cancel_option), R.drawable.ic_close_option, null, 654);
        dialogMoreItems.add(itemClose);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Expands the app bar on every page change, so the tab strip is visible again if scrolling had
     * collapsed it.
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

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
