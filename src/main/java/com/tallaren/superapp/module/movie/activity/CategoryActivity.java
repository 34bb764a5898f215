/*
 * Shows one movie category as a pager with one tab per subcategory. The category arrives as the
 * "DATA" intent extra. Its subtabs are either fetched through MovieApi, with the reply coming back
 * to onSuccess or onError, or built locally. initViewPager then drops unnamed entries, creates a
 * CategoryDetailFragment page for each remaining entry, and picks the tab layout. Helper methods
 * switch between the loading, empty, error and content states by toggling visibility, while
 * EventBus delivery and connectivity changes update the delete button or retry a failed load.
 */
package com.tallaren.superapp.module.movie.activity;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.common.MovieApi;
import com.tallaren.superapp.common.api.ApiCallbackV2;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.model.tabMovie.SubtabInfo;
import com.tallaren.superapp.module.movie.event.ShowButtonDeleteEvent;
import com.tallaren.superapp.module.movie.fragment.CategoryDetailFragment;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.tabvideo.BaseActivity;
import com.tallaren.superapp.ui.tabvideo.listener.OnInternetChangedListener;
import com.tallaren.superapp.util.Utilities;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class CategoryActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener, OnInternetChangedListener, ApiCallbackV2<ArrayList<SubtabInfo>> {
    CoordinatorLayout coordinatorLayout;
    AppBarLayout appBarLayout;
    TabLayout tab;
    ViewPager viewPager;

    LinearLayout frameEmpty;
    ProgressLoading emptyProgress;
    TextView emptyText;
    TextView emptyRetryText1;
    TextView emptyRetryText2;
    ImageView emptyRetryButton;
    LinearLayout emptyLayout;
    ImageView btnDelete;

    TextView tvTitle;
    View line;

    /**
     * Subtabs shown as pages; cleared and refilled on every load, and initViewPager removes
     * entries that are null or have no category name.
     */
    private ArrayList<SubtabInfo> data = new ArrayList<>();
    private SubtabInfo tabInfo = null;
    private int currentTab = 0;
    /**
     * Copied from the incoming category and stamped onto every page's SubtabInfo, so each fragment
     * sees the same flag.
     */
    private boolean isSubtab = false;
    /**
     * Becomes true once initViewPager has run, whether the data was fetched or built locally;
     * onInternetChanged checks it so a reconnect does not reload a built pager.
     */
    private boolean isDataInitiated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_category);

        // get tab info
        Serializable object = getIntent().getSerializableExtra("DATA");
        // The instanceof test also rejects a missing extra, so a null or wrongly typed value
        // leaves tabInfo null and the activity finishes.
        if (object instanceof SubtabInfo)
            tabInfo = (SubtabInfo) object;

        if (tabInfo == null) {
            finish();
            return;
        }

        isSubtab = tabInfo.isSubtab();

        tvTitle.setText(tabInfo.getCategoryName());

        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
        // Remote loading shows the loading state and builds the pager later in onSuccess;
        // otherwise the pages are built right away from local data.
        if (tabInfo.isMustLoadData()) {
            loadData();
        } else {
            // A type-0 category with id "-5" is split into two fixed subtabs with ids "-7" and
            // "-8", titled from the movie_odd and movie_series strings; any other category becomes
            // its own single page.
            if (tabInfo.getType() == 0 && "-5".equals(tabInfo.getCategoryId())) {
                SubtabInfo subtab = new SubtabInfo();
                subtab.setType(0);
                subtab.setCategoryId("-7");
                subtab.setCategoryName(getString(R.string.movie_odd));
                subtab.setSubtab(isSubtab);
                data.add(subtab);

                subtab = new SubtabInfo();
                subtab.setType(0);
                subtab.setCategoryId("-8");
                subtab.setCategoryName(getString(R.string.movie_series));
                subtab.setSubtab(isSubtab);
                data.add(subtab);
            } else {
                data.add(tabInfo);
            }
            initViewPager();
        }
    }

    private void initViewPager() {
        // Set before the pager check, so the data counts as initiated even when there is no pager
        // to fill.
        isDataInitiated = true;

        if (viewPager != null) {
            final FragmentPagerItems.Creator pagerItemsBuilder = new FragmentPagerItems.Creator(this);
            if (!data.isEmpty()) {
                // Walks backwards so removing index i does not shift entries still to be checked;
                // with [A, null, B], removing index 1 leaves A untouched at index 0.
                for (int i = data.size() - 1; i >= 0; i--) {
                    if (data.get(i) == null || TextUtils.isEmpty(data.get(i).getCategoryName())) {
                        data.remove(i);
                    }
                }

                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSubtab(isSubtab);
                    final Bundle args = new Bundle();
                    // Each fragment receives its own SubtabInfo under the same "DATA" key this
                    // activity reads.
                    args.putSerializable("DATA", data.get(i));
                    pagerItemsBuilder.add(FragmentPagerItem.of(data.get(i).getCategoryName(), CategoryDetailFragment.class, args));
                }
            }

            // The adapter is built even for an empty list, which leaves the pager with no pages.
            final PagerAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerItemsBuilder.create());
            viewPager.setAdapter(adapter);
            // Keeps up to three pages on each side of the current one alive instead of recreating
            // them on swipe.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setCurrentItem(0);
            viewPager.addOnPageChangeListener(this);

            if (tab != null) {
                tab.setupWithViewPager(viewPager);
                tab.addOnTabSelectedListener(this);
            }

            adapter.notifyDataSetChanged();

            // Fewer than two pages hides the tab bar and shows the separator line. Two or three
            // tabs fill the width in fixed mode, and four or more are centred and scroll. For
            // example, size 1 hides the bar, size 3 gives fixed tabs, and size 5 gives scrollable
            // ones.
            int size = data.size();
            if (size < 2) {
                if (appBarLayout != null)
                    appBarLayout.setVisibility(View.GONE);
                if (line != null)
                    line.setVisibility(View.VISIBLE);
            } else {
                if (appBarLayout != null)
                    appBarLayout.setVisibility(View.VISIBLE);
                if (line != null)
                    line.setVisibility(View.GONE);

                if (tab != null) {
                    if (size > 3) {
                        tab.setTabGravity(TabLayout.GRAVITY_CENTER);
                        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
                    } else {
                        tab.setTabGravity(TabLayout.GRAVITY_FILL);
                        tab.setTabMode(TabLayout.MODE_FIXED);
                    }
                }
            }
        }

        // Decided from the filtered list, so a response whose entries all lacked names ends in the
        // empty state rather than the content.
        if (data.isEmpty()) {
            loadedEmpty();
        } else {
            loadedSuccess();
        }
    }

    private void loadData() {
        showLoading();
        new MovieApi().getListSubtab(tabInfo, this);
    }

    /**
     * Hides the content and shows only the "no data" text, with no retry controls.
     */
    private void loadedEmpty() {
        if (coordinatorLayout != null)
            coordinatorLayout.setVisibility(View.GONE);
        if (frameEmpty != null)
            frameEmpty.setVisibility(View.VISIBLE);
        if (emptyText != null) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.no_data);
        }
        if (emptyProgress != null)
            emptyProgress.setVisibility(View.GONE);
        if (emptyRetryText1 != null)
            emptyRetryText1.setVisibility(View.GONE);
        if (emptyRetryText2 != null)
            emptyRetryText2.setVisibility(View.GONE);
        if (emptyRetryButton != null)
            emptyRetryButton.setVisibility(View.GONE);
    }

    /**
     * Shows the retry button. The first retry text appears when a connection exists and the second
     * when it does not.
     */
    private void loadedError() {
        if (coordinatorLayout != null)
            coordinatorLayout.setVisibility(View.GONE);
        if (frameEmpty != null)
            frameEmpty.setVisibility(View.VISIBLE);
        if (emptyRetryButton != null)
            emptyRetryButton.setVisibility(View.VISIBLE);
        if (emptyProgress != null)
            emptyProgress.setVisibility(View.GONE);
        if (emptyText != null)
            emptyText.setVisibility(View.GONE);
        if (NetworkHelper.isConnectInternet(this)) {
            if (emptyRetryText1 != null)
                emptyRetryText1.setVisibility(View.VISIBLE);
            if (emptyRetryText2 != null)
                emptyRetryText2.setVisibility(View.GONE);
        } else {
            if (emptyRetryText1 != null)
                emptyRetryText1.setVisibility(View.GONE);
            if (emptyRetryText2 != null)
                emptyRetryText2.setVisibility(View.VISIBLE);
        }
    }

    private void loadedSuccess() {
        if (coordinatorLayout != null)
            coordinatorLayout.setVisibility(View.VISIBLE);
        if (frameEmpty != null)
            frameEmpty.setVisibility(View.GONE);
        if (emptyProgress != null)
            emptyProgress.setVisibility(View.GONE);
        if (emptyText != null)
            emptyText.setVisibility(View.GONE);
        if (emptyRetryText1 != null)
            emptyRetryText1.setVisibility(View.GONE);
        if (emptyRetryText2 != null)
            emptyRetryText2.setVisibility(View.GONE);
        if (emptyRetryButton != null)
            emptyRetryButton.setVisibility(View.GONE);
    }

    /**
     * Overlays the progress indicator without hiding the content layout, so whatever it currently
     * shows stays as it is.
     */
    private void showLoading() {
        if (frameEmpty != null)
            frameEmpty.setVisibility(View.VISIBLE);
        if (emptyProgress != null)
            emptyProgress.setVisibility(View.VISIBLE);
        if (emptyText != null)
            emptyText.setVisibility(View.GONE);
        if (emptyRetryText1 != null)
            emptyRetryText1.setVisibility(View.GONE);
        if (emptyRetryText2 != null)
            emptyRetryText2.setVisibility(View.GONE);
        if (emptyRetryButton != null)
            emptyRetryButton.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the activity returns to the foreground, and this check avoids
        // registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Paired with onStart registration, so events keep arriving while the activity is stopped
        // until it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowButtonDeleteEvent event) {
        if (event != null) {
            // The delete button appears only when the event asks for it and this is the type-0
            // category with id "-4"; in every other case it is hidden.
            boolean isFavourite = tabInfo != null && tabInfo.getType() == 0 && "-4".equals(tabInfo.getCategoryId());
            if (btnDelete != null)
                btnDelete.setVisibility(event.isShow() && isFavourite ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onSuccess(String tab, ArrayList<SubtabInfo> data) throws JSONException {
        // The parameter shadows the field; the field's contents are replaced, and a null or empty
        // response leaves it empty, so initViewPager shows the empty state.
        if (this.data == null) {
            this.data = new ArrayList<>();
        } else {
            this.data.clear();
        }
        if (Utilities.notEmpty(data))
            this.data.addAll(data);

        initViewPager();
    }

    @Override
    public void onError(String error) {
        // Here data is the field, so the error layout appears only when no pages exist; already
        // shown pages stay visible after a failed call.
        if (Utilities.isEmpty(data)) {
            loadedError();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Re-expands the app bar on every page change so the tabs are visible again after
        // scrolling collapsed them.
        currentTab = position;
        if (appBarLayout != null)
            appBarLayout.setExpanded(true);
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

    @Override
    public void onInternetChanged() {
        // Retries only when connected, the pager was never built and no data is held, so a failed
        // first fetch reloads once connectivity returns.
        if (NetworkHelper.isConnectInternet(this) && !isDataInitiated && Utilities.isEmpty(data)) {
            loadData();
        }
    }
}
