/*
 * Builds a movie home tab whose sub-tabs are movie categories, each shown as a child fragment in a
 * ViewPager. About 300 ms after the activity is created, a category list saved in shared
 * preferences is passed through moviesCallback, and then the server is asked for categories
 * through the same callback. The callback refills the movies field, rebuilds the pager, and sets
 * the loading view to empty, success or error. Listeners with the tab helper and ListenerHelper
 * are added in onActivityCreated and removed in onDestroyView. Reload events and connectivity
 * changes request categories again only while the list is still empty.
 */
package com.lordenix.kakoak.v5.home.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.smarttablayout.a.a.d;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.adapter.option.OptionAdapter;
import com.lordenix.kakoak.common.AddLaterRequest;
import com.lordenix.kakoak.common.api.ApiCallbackV2;
import com.lordenix.kakoak.common.helper.SharedPrefsHelper;
import com.lordenix.kakoak.common.helper.tab.TabHomeHelper;
import com.lordenix.kakoak.database.model.OptionItem;
import com.lordenix.kakoak.helper.DeepLinkHelper;
import com.lordenix.kakoak.helper.ListenerHelper;
import com.lordenix.kakoak.helper.NavigateActivityHelper;
import com.lordenix.kakoak.helper.NetworkHelper;
import com.lordenix.kakoak.listener.HomeTabListener;
import com.lordenix.kakoak.listener.SafeClickListener;
import com.lordenix.kakoak.model.movie.MovieCategory;
import com.lordenix.kakoak.module.ModuleActivity;
import com.lordenix.kakoak.module.movie.event.MovieTabEvent;
import com.lordenix.kakoak.module.movie.fragment.CategoryDetailFragment;
import com.lordenix.kakoak.module.movie.fragment.MoviePagerFragment;
import com.lordenix.kakoak.ui.LoadingView;
import com.lordenix.kakoak.ui.dialog.CustomDialog;
import com.lordenix.kakoak.ui.recyclerview.RecyclerClickListener;
import com.lordenix.kakoak.ui.tabvideo.listener.OnInternetChangedListener;
import com.lordenix.kakoak.util.LogUtils;
import com.lordenix.kakoak.util.Utilities;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Most of the tab callbacks below are empty; only the single-int callback b does anything, and it
 * re-expands the app bar.
 */
public class TabMovieFragmentV2 extends BaseHomeFragment
        implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, HomeTabListener, OnInternetChangedListener {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.loading_view_tab)
    LoadingView loadingView;
    @BindView(R.id.layout_action_bar)
    View viewActionBar;
    @BindView(R.id.iv_back)
    View btnBack;
    @BindView(R.id.tv_tab_name)
    TextView tvTabName;
    @BindView(R.id.iv_search)
    View btnSearch;
    @BindView(R.id.iv_more)
    View btnMore;
    /**
     * The same list instance is cleared and refilled on each success, so it stays null until the
     * first success; whether it is empty decides the retry spinner, error display and connectivity
     * reloads.
     */
    private ArrayList<MovieCategory> movies;
    /**
     * Taken from the app in onActivityCreated and possibly null, so every use is null-checked.
     */
    private TabHomeHelper eventHelper;
    /**
     * Checked at the start of loadMovies to skip a request, and cleared in
     * moviesCallback.onFinish.
     */
    private boolean isLoading;

    /**
     * Rebuilt from scratch each time the more dialog opens, so config changes take effect on the
     * next open.
     */
    private ArrayList<OptionItem> moreOptions;
    /**
     * Kept so that a dialog still showing is dismissed before a new one replaces it.
     */
    private CustomDialog moreDialog;

    /**
     * The arguments bundle is empty; every setting comes from the app config and the host activity
     * at runtime.
     */
    public static TabMovieFragmentV2 newInstance() {
        Bundle args = new Bundle();
        TabMovieFragmentV2 fragment = new TabMovieFragmentV2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        loadingView.setOnClickRetryListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // A user-triggered retry always shows the spinner, unlike reloads from
                // connectivity changes.
                loadMovies(true);
            }
        });

        btnBack.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Inside a ModuleActivity the back button closes that whole activity; elsewhere it
                // defers to the activity's own back handling.
                if (activity instanceof ModuleActivity) {
                    activity.finish();
                } else {
                    if (activity != null)
                        activity.onBackPressed();
                }
            }
        });

        btnMore.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                showMoreDialog();
            }
        });

        btnSearch.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The same numeric tab id is later sent with sub-tab change notifications.
                if (activity == null) return;
                Utilities.openSearch(activity,
                        239
                );
            }
        });
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public int getSelectedTextColor() {
        // Needs an attached activity to resolve the color.
        return ContextCompat
                .getColor(activity, R.color.home_tab_movie);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The helper and ListenerHelper registrations made here are paired with removals in
        // onDestroyView.
        eventHelper = app.getTabHomeHelper();

        if (eventHelper != null) {
            eventHelper.addListener(this);
        }
        ListenerHelper.getInstance().addListener(this);

        tvTabName.setText(app.getConfigBusiness().isFiveDmax() ? R.string.tab_5dmax : R.string.tab_movie);
        // In HomeActivity the back button is hidden and the title gets a normal-spacing left
        // margin; elsewhere the back button shows and the left margin is 0. The other margins are
        // filled from the views' current top, right and bottom positions, and both branches set
        // the action bar's top margin to 0.
        if (activity instanceof HomeActivity) {
            btnBack.setVisibility(View.GONE);
            Utilities.setMargins(tvTabName, Utilities.getDimensionPixelSize(R.dimen.v5_spacing_normal, resources), tvTabName.getTop(), tvTabName.getRight(), tvTabName.getBottom());
            Utilities.setMargins(viewActionBar, viewActionBar.getLeft(), 0, viewActionBar.getRight(), viewActionBar.getBottom());

            // The cached load runs 300 ms later on a Handler created on this thread, after this
            // method has returned.
            new Handler().postDelayed(() -> loadCachedMovies(), 300);
        } else {
            btnBack.setVisibility(View.VISIBLE);
            Utilities.setMargins(tvTabName, 0, tvTabName.getTop(), tvTabName.getRight(), tvTabName.getBottom());
            Utilities.setMargins(viewActionBar, viewActionBar.getLeft(), 0, viewActionBar.getRight(), viewActionBar.getBottom());

            new Handler().postDelayed(() -> loadCachedMovies(), 300);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads with the spinner whenever the base class reports the tab visible and ready, so
        // switching back to this tab fetches fresh categories.
        if (isVisibleAndReady()) {
            loadMovies(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed before super tears the views down, so no callback reaches unbound
        // views.
        if (eventHelper != null) {
            eventHelper.removeListener(this);
        }
        ListenerHelper.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_movie_v2;
    }

    // Shows the cached sub-tabs first, then refreshes them from the server
    private void loadCachedMovies() {
        // The TypeToken supplies the generic list type for deserializing. A non-empty cached list
        // goes through moviesCallback.onSuccess with an empty lastId, so cached tabs are built
        // exactly like server results. Read failures are only printed, so the network request
        // below still runs.
        try {
            ArrayList<MovieCategory> movies = (ArrayList<MovieCategory>) SharedPrefsHelper.getInstance().get(
                    "PREF_MOVIES_SUBTAB_HOME_LIST",
                    new TypeToken<ArrayList<MovieCategory>>(){}.b()
            );
            if (Utilities.isNotEmpty(movies) && moviesCallback != null) {
                moviesCallback.onSuccess("", movies);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This reads the movies field, not the cached local, so the spinner shows only if the
        // cache replay left no tabs.
        loadMovies(Utilities.isEmpty(movies));
    }

    /**
     * The spinner is optional so that background reloads can refresh the tabs silently; the
     * request passes null first and reports through moviesCallback.
     */
    private void loadMovies(boolean showLoading) {
        if (isLoading)
            return;
        isLoading = false;
        if (showLoading && loadingView != null)
            loadingView.showLoading();
        new AddLaterRequest().getHomeCategories(null, moviesCallback);
    }

    /**
     * Shared by the cache replay and every server request; onSuccess rebuilds the tabs, onError
     * keeps tabs that are already shown, and onFinish resets the loading flags.
     */
    private ApiCallbackV2<ArrayList<MovieCategory>> moviesCallback =
            new ApiCallbackV2<ArrayList<MovieCategory>>() {

        @Override
        public void onSuccess(String lastId,
                              ArrayList<MovieCategory> result) throws JSONException {
            if (movies == null)
                movies = new ArrayList<>();
            else movies.clear();

            // A null result is treated like an empty one, which leaves no tabs and shows the empty
            // state.
            if (Utilities.isNotEmpty(result))
                movies.addAll(result);
            // setupTabs prunes nameless categories from movies in place, so the empty check after
            // it counts only the tabs that were actually built.
            setupTabs(movies);
            if (Utilities.isEmpty(movies)) {
                if (loadingView != null)
                    loadingView.showLoadedEmpty();
            } else {
                if (loadingView != null)
                    loadingView.showLoadedSuccess();
            }
        }

        @Override
        public void onError(String s) {
            // If tabs are already shown, for example from the cache, a failed refresh keeps them
            // visible instead of switching to the error view.
            if (Utilities.isEmpty(movies)) {
                if (loadingView != null)
                    loadingView.showLoadedError();
            } else {
                if (loadingView != null)
                    loadingView.showLoadedSuccess();
            }
        }

        @Override
        public void onFinish() {
            isPaused = true;
            isLoading = false;
        }
    };

    /**
     * Each call installs a new adapter, keeps up to 3 pages on either side alive, returns to the
     * first page and registers this fragment as page and tab listener again.
     */
    private void setupTabs(ArrayList<MovieCategory> list) {
        if (viewPager != null) {
            viewPager.setAdapter(createPagerAdapter(list));
            viewPager.setOffscreenPageLimit(3);
            viewPager.setCurrentItem(0);
            viewPager.a(this);

            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.a(this);
            }
        }

        // The sizes below are taken after createPagerAdapter has pruned the list, when the pager
        // exists. Example: 1 tab hides the tab bar, 3 tabs get fixed-width tabs and 5 tabs scroll.
        if (list.size() < 2) {
            if (appBarLayout != null) {
                appBarLayout.setVisibility(View.GONE);
            }
        } else {
            if (appBarLayout != null) {
                appBarLayout.setVisibility(View.VISIBLE);
            }
            if (list.size() < 4) {
                if (tabLayout != null) {
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                }
            } else {
                if (tabLayout != null) {
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
            }
        }

        // Hides the whole tab area when no categories are left, leaving only the loading view's
        // state.
        if (coordinatorLayout != null) {
            if (Utilities.isEmpty(list)) {
                coordinatorLayout.setVisibility(View.GONE);
            } else {
                coordinatorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Mutates the given list: null or nameless categories are removed, then each remaining one
     * gets its index under "POSITION" and itself under "DATA". Only the first category is marked
     * selected. Example: [A, null, "", B] becomes [A, B], with A at POSITION 0 and selected.
     */
    private PagerAdapter createPagerAdapter(
            ArrayList<MovieCategory> list) {
        FragmentPagerItems.Creator creator =
                new FragmentPagerItems
                        .Creator(activity);

        // Iterating from the end means a removal never shifts an index that has not been checked
        // yet.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) != null
                    && !TextUtils.isEmpty(list.get(i).getName())) continue;
            list.remove(i);
        }
        for (int i = 0; i < list.size(); i++) {
            MovieCategory categoryObject = list.get(i);
            categoryObject.setSelected(i == 0);
            Bundle bundle = new Bundle();
            bundle.putInt("POSITION", i);
            bundle.putSerializable("DATA", categoryObject);
            // The category's own flag decides which fragment class renders the page.
            if (categoryObject.isCategoryDetail()) {
                creator.add(FragmentPagerItem.of(
                        categoryObject.getName(), CategoryDetailFragment.class, bundle));
            } else {
                creator.add(FragmentPagerItem.of(
                        categoryObject.getName(), MoviePagerFragment.class, bundle));
            }
        }

        // Uses the child fragment manager so that the page fragments are nested in, and live with,
        // this fragment.
        return new d(getChildFragmentManager(), creator.a());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void a(int position) {

    }

    @Override
    public void b(int position) {
        // Re-expands the collapsed app bar so the tab strip is visible again.
        if (appBarLayout != null)
            appBarLayout.setExpanded(true);
    }

    @Override
    public void a(TabLayout.Tab tab) {

    }

    @Override
    public void b(TabLayout.Tab tab) {

    }

    @Override
    public void c(TabLayout.Tab tab) {

    }

    @Override
    public void onInternetChanged() {
        // Reloads silently only when connected and no tabs exist yet (null or empty list), so
        // populated tabs are not refetched.
        if (NetworkHelper.isConnected(activity) && Utilities.isEmpty(movies)) {
            loadMovies(false);
        }
    }

    /**
     * With extra options enabled the order is liked, watch later, watched, open app, cancel (5
     * items); otherwise it is watched, cancel (2). The numeric ids are the values matched in the
     * dialog's switch.
     */
    private void buildMoreOptions() {
        if (moreOptions == null) {
            moreOptions = new ArrayList<>();
        } else {
            moreOptions.clear();
        }
        if (app.getConfigBusiness().isMovieExtraOptionsEnabled()) {
            OptionItem movie = new OptionItem(getString(R.string.film_liked), R.drawable.ic_movie_liked_option, null, 649);
            moreOptions.add(movie);
            movie = new OptionItem(getString(R.string.movie_watch_later), R.drawable.ic_movie_later_option, null, 651);
            moreOptions.add(movie);
        }
        OptionItem movie = new OptionItem(getString(R.string.film_watched), R.drawable.ic_movie_watched_option, null, 650);
        moreOptions.add(movie);
        if (app.getConfigBusiness().isMovieExtraOptionsEnabled()) {
            movie = new OptionItem(getString(R.string.open_app_keeng), R.drawable.ic_open_keeng_option, null, 652);
            moreOptions.add(movie);
        }
        movie = new OptionItem(getString(R.string.btn_cancel_option), R.drawable.ic_close_option, null, 654);
        moreOptions.add(movie);
    }

    private void showMoreDialog() {
        // Dismissing the old dialog first prevents two more-dialogs from stacking.
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
            moreDialog = null;
        }
        moreDialog = new CustomDialog(activity);
        View contentDialog = getLayoutInflater().inflate(R.layout.dialog_more_tab_movie, null, false);
        RecyclerView rcvMore = (RecyclerView) contentDialog.findViewById(R.id.recycler_view);
        buildMoreOptions();
        OptionAdapter adapter = new OptionAdapter(moreOptions);
        adapter.setRecyclerClickListener(new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
                if (obj instanceof OptionItem) {
                    MovieCategory category;
                    // The three list options send anonymous users to the intro deep link.
                    // Signed-in users instead open a custom type-0 category with a fixed negative
                    // id and the option's title. Id 652 launches another installed app by package
                    // name, and the cancel id has no case.
                    switch (((OptionItem) obj).getId()) {
                        case 649:
                            if (app.getConfigBusiness().isAnonymousLogin()) {
                                DeepLinkHelper.getInstance().openSchemaLink(activity, "kakoak://intro?ref=41");
                            } else {
                                category = new MovieCategory();
                                category.setType(0);
                                category.setId("-5");
                                category.setName(activity.getString(R.string.film_liked));
                                category.setCustom(true);
                                NavigateActivityHelper.openMovieCategory(activity, category);
                            }
                            break;
                        case 651:
                            if (app.getConfigBusiness().isAnonymousLogin()) {
                                DeepLinkHelper.getInstance().openSchemaLink(activity, "kakoak://intro?ref=41");
                            } else {
                                category = new MovieCategory();
                                category.setType(0);
                                category.setId("-6");
                                category.setName(activity.getString(R.string.movie_watch_later));
                                category.setCustom(true);
                                NavigateActivityHelper.openMovieCategory(activity, category);
                            }
                            break;
                        case 650:
                            if (app.getConfigBusiness().isAnonymousLogin()) {
                                DeepLinkHelper.getInstance().openSchemaLink(activity, "kakoak://intro?ref=41");
                            } else {
                                category = new MovieCategory();
                                category.setType(0);
                                category.setId("-4");
                                category.setName(activity.getString(R.string.film_watched));
                                category.setCustom(true);
                                NavigateActivityHelper.openMovieCategory(activity, category);
                            }
                            break;
                        case 652:
                            Utilities.openApp(activity, "com.vttm.keeng");
                            break;
                    }
                }
                // Runs for every clicked item, including cancel and ids with no case, so any
                // choice closes the dialog.
                moreDialog.dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position, Object obj) {
            }
        });
        RecyclerViewHelper.initRecyclerView(activity, rcvMore, null, adapter, true);

        moreDialog.setContentView(contentDialog);
        moreDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

            }
        });
        moreDialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.a().b(this)) {
            EventBus.a().a(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.a().c(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MovieTabEvent event) {
        LogUtils.log(tag, "onMessageEvent " + event);
        if (event.isReload()) {
            onInternetChanged();
            if (appBarLayout != null)
                appBarLayout.setExpanded(true);
            if (eventHelper != null && viewPager != null) {
                eventHelper.notifySubTabChanged(239, viewPager.getCurrentItem());
            }
        }
    }

    @Override
    public void setupTabs() {
        loadMovies(Utilities.isEmpty(movies));
    }
}
