/*
 * Shows one movie category as tabbed pages, one CategoryDetailFragment per sub-category, with a
 * shared panel that replaces the content while loading, when empty or after an error. onCreate
 * reads the CategoryModel passed as the "DATA" extra. A remote category is fetched through
 * AddLaterRequest with this activity as the callback, while a local one is turned into a tab list
 * on the spot. Both paths end in setupTabs, which builds the pager and tab strip from the movies
 * list and then shows either the content or the no-data panel. EventBus CategoryEvent messages
 * toggle the delete button, and pressing that button posts a CategoryDetailEvent.
 */
package com.lordenix.kakoak.module.movie.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lordenix.kakoak.common.AddLaterRequest;
import com.lordenix.kakoak.common.api.ApiCallback2;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.model.movie.CategoryModel;
import com.lordenix.kakoak.module.movie.event.CategoryDetailEvent;
import com.lordenix.kakoak.module.movie.event.CategoryEvent;
import com.lordenix.kakoak.module.movie.fragment.CategoryDetailFragment;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.tabvideo.BaseActivity;
import com.lordenix.kakoak.ui.tabvideo.listener.ChannelItemListener;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * The activity registers itself for tab and page callbacks, data callbacks and reload requests,
 * but only page selection, the data callbacks and reload do any work.
 */
public class CategoryActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, ApiCallback2<ArrayList<CategoryModel>>, ChannelItemListener {
    @BindView(R.id.empty_progress)
    ProgressLoading emptyProgress;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_retry_text1)
    TextView emptyRetryText1;
    @BindView(R.id.empty_retry_text2)
    TextView emptyRetryText2;
    @BindView(R.id.empty_retry_button)
    ImageView emptyRetryButton;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.frame_empty)
    LinearLayout frameEmpty;
    /**
     * Sub-categories shown as tabs, one page each; onCreate and onDataLoaded clear and refill it,
     * and setupTabs prunes it before building pages.
     */
    private ArrayList<CategoryModel> movies = new ArrayList<>();
    /**
     * Category received in the intent; if none arrives, onCreate finishes the activity before
     * anything else reads it.
     */
    private CategoryModel category = null;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Index of the page last selected, updated in onPageSelected.
     */
    private int tabPosition = 0;
    /**
     * Copied from the received category and pushed onto every tab model in setupTabs, so every
     * page gets the same flag as the parent.
     */
    private boolean showAllMovies = false;
    /**
     * Set as soon as setupTabs runs; reload checks it so a screen that has already been built is
     * not fetched again.
     */
    private boolean dataLoaded = false;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.button_delete)
    ImageView btnDelete;
    @BindView(R.id.line)
    View line;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_category);
        ButterKnife.bind(this);
        // Reading the extra as Serializable and testing it with instanceof means a missing or
        // differently typed value leaves category null instead of throwing a ClassCastException.
        Serializable device = getIntent().getSerializableExtra("DATA");
        if (device instanceof CategoryModel) {
            category = (CategoryModel) device;
        }
        // Nothing below can run without a category, so the activity closes, and the return keeps
        // the title line from dereferencing null.
        if (category == null) {
            finish();
            return;
        }
        showAllMovies = category.isShowAll();
        tvTitle.setText(category.getTitle());
        if (movies == null) {
            movies = new ArrayList<>();
        } else {
            movies.clear();
        }
        // A remote category fills movies later through onDataLoaded, while a local one is built
        // here and set up at once.
        if (category.isRemote()) {
            this.loadCategory();
        } else {
            // This category is split into two tabs: single movies and series
            if (category.getType() == 0
                    && "-5".equals(category.getCode())) {
                // Example: a local category of type 0 with code "-5" becomes two tabs with codes
                // "-7" and "-8", each carrying the parent's showAll flag; any other local category
                // becomes one tab, and setupTabs then hides the tab strip.
                CategoryModel odd = new CategoryModel();
                odd.setType(0);
                odd.setCode("-7");
                odd.setTitle(getString(R.string.movie_odd));
                odd.setShowAll(showAllMovies);
                movies.add(odd);

                CategoryModel series = new CategoryModel();
                series.setType(0);
                series.setCode("-8");
                series.setTitle(getString(R.string.movie_series));
                series.setShowAll(showAllMovies);
                movies.add(series);
            } else {
                movies.add(category);
            }
            this.setupTabs();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Expanding the app bar on each page change brings the tab strip back into view if the
        // previous page had scrolled it away.
        tabPosition = position;
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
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

    @OnClick(R.id.empty_retry_button)
    public void onEmptyRetryButtonClicked() {
        // Retry repeats the whole load, including the switch to the loading panel.
        loadCategory();
    }

    /**
     * Puts the panel into its loading state with only the progress indicator showing, and leaves
     * the content's visibility as it was.
     */
    private void onCaptureImage() {
        if (frameEmpty != null) {
            frameEmpty.setVisibility(View.VISIBLE);
        }
        if (emptyProgress != null) {
            emptyProgress.setVisibility(View.VISIBLE);
        }
        if (emptyText != null) {
            emptyText.setVisibility(View.GONE);
        }
        if (emptyRetryText1 != null) {
            emptyRetryText1.setVisibility(View.GONE);
        }
        if (emptyRetryText2 != null) {
            emptyRetryText2.setVisibility(View.GONE);
        }
        if (emptyRetryButton != null) {
            emptyRetryButton.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the content and shows the no-data text; setupTabs calls this when no tabs remain.
     */
    private void onSelectFromGallery() {
        if (coordinatorLayout != null) {
            coordinatorLayout.setVisibility(View.GONE);
        }
        if (frameEmpty != null) {
            frameEmpty.setVisibility(View.VISIBLE);
        }
        if (emptyText != null) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.no_data);
        }
        if (emptyProgress != null) {
            emptyProgress.setVisibility(View.GONE);
        }
        if (emptyRetryText1 != null) {
            emptyRetryText1.setVisibility(View.GONE);
        }
        if (emptyRetryText2 != null) {
            emptyRetryText2.setVisibility(View.GONE);
        }
        if (emptyRetryButton != null) {
            emptyRetryButton.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the content and shows the retry button with one of two messages: the first text when
     * the device reports a network connection, the second when it does not.
     */
    private void showNetworkError() {

        if (coordinatorLayout != null) {
            coordinatorLayout.setVisibility(View.GONE);
        }
        if (frameEmpty != null) {
            frameEmpty.setVisibility(View.VISIBLE);
        }
        if (emptyRetryButton != null) {
            emptyRetryButton.setVisibility(View.VISIBLE);
        }
        if (emptyProgress != null) {
            emptyProgress.setVisibility(View.GONE);
        }
        if (emptyText != null) {
            emptyText.setVisibility(View.GONE);
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (emptyRetryText1 != null) {
                emptyRetryText1.setVisibility(View.VISIBLE);
            }
            if (emptyRetryText2 != null) {
                emptyRetryText2.setVisibility(View.GONE);
            }
        } else {
            if (emptyRetryText1 != null) {
                emptyRetryText1.setVisibility(View.GONE);
            }
            if (emptyRetryText2 != null) {
                emptyRetryText2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the tabbed content and hides every element of the panel.
     */
    private void showContent() {
        if (coordinatorLayout != null) {
            coordinatorLayout.setVisibility(View.VISIBLE);
        }
        if (frameEmpty != null) {
            frameEmpty.setVisibility(View.GONE);
        }
        if (emptyProgress != null) {
            emptyProgress.setVisibility(View.GONE);
        }
        if (emptyText != null) {
            emptyText.setVisibility(View.GONE);
        }
        if (emptyRetryText1 != null) {
            emptyRetryText1.setVisibility(View.GONE);
        }
        if (emptyRetryText2 != null) {
            emptyRetryText2.setVisibility(View.GONE);
        }
        if (emptyRetryButton != null) {
            emptyRetryButton.setVisibility(View.GONE);
        }
    }

    /**
     * dataLoaded is set before anything else, so reload will not fetch again even if the list ends
     * up empty.
     */
    private void setupTabs() {
        dataLoaded = true;
        if (viewPager != null) {
            final FragmentPagerItems.Creator creator = new FragmentPagerItems.Creator(this);
            if (!movies.isEmpty()) {
                // Walking backwards keeps the remaining indices valid while removing; entries that
                // are null or have an empty title are dropped and never become tabs.
                for (int i = movies.size() - 1; i >= 0; i--) {
                    if (movies.get(i) == null || TextUtils.isEmpty(movies.get(i).getTitle())) {
                        movies.remove(i);
                    }
                }
                for (int i = 0; i < movies.size(); i++) {
                    movies.get(i).setShowAll(showAllMovies);
                    Bundle args = new Bundle();
                    // Each fragment receives its own model under the same "DATA" key that onCreate
                    // reads.
                    args.putSerializable("DATA", movies.get(i));
                    creator.add(FragmentPagerItem.of(movies.get(i).getTitle(), CategoryDetailFragment.class, args));
                }
            }
            final FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
            viewPager.setAdapter(adapter);
            // Keeps up to three pages on each side of the current one alive, so switching among a
            // few tabs does not recreate their fragments.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setCurrentItem(0);
            viewPager.addOnPageChangeListener(this);
            if (tab != null) {
                tab.setupWithViewPager(viewPager);
                tab.addOnTabSelectedListener(this);
            }
            adapter.notifyDataSetChanged();

            // Layout follows the tab count: 0 or 1 tab hides the app bar and shows the divider
            // line, 2 or 3 tabs fill the width in fixed mode, and 4 or more are centred and
            // scroll; the "-5" split, for example, gives 2 fixed tabs.
            int tabSize = movies.size();
            if (tabSize < 2) {
                if (appBarLayout != null) {
                    appBarLayout.setVisibility(View.GONE);
                }
                if (line != null) {
                    line.setVisibility(View.VISIBLE);
                }
            } else {
                if (appBarLayout != null) {
                    appBarLayout.setVisibility(View.VISIBLE);
                }
                if (line != null) {
                    line.setVisibility(View.GONE);
                }
                if (tab != null) {
                    if (tabSize > 3) {
                        tab.setTabGravity(TabLayout.GRAVITY_CENTER);
                        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
                    } else {
                        tab.setTabGravity(TabLayout.GRAVITY_FILL);
                        tab.setTabMode(TabLayout.MODE_FIXED);
                    }
                }
            }
        }
        // Works on the pruned list, so a category whose entries all lacked titles ends on the
        // no-data panel; this runs even when viewPager is null.
        if (movies.isEmpty()) {
            onSelectFromGallery();
        } else {
            showContent();
        }
    }

    private void loadCategory() {
        this.onCaptureImage();
        // Passes this activity as the ApiCallback2 that receives the result.
        new AddLaterRequest().execute(category, this);
    }

    @Override
    public void reload() {
        // Fetches only when the device is online, setupTabs has never run and movies is empty;
        // once tabs have been built, reload does nothing.
        if (NetworkUtils.isNetworkAvailable(this) && !dataLoaded && ListUtils.isEmpty(movies)) {
            this.loadCategory();
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.button_delete)
    public void onDeleteClicked() {
        // Posts the activity's own category with the deletable flag set; category is non-null
        // whenever onCreate has completed.
        if (category != null) {
            CategoryDetailEvent event = new CategoryDetailEvent(category);
            event.setDeletable(true);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onDataLoaded(String url, ArrayList<CategoryModel> data) throws JSONException {
        // Replaces the list instead of appending, so a retried load does not duplicate tabs; null
        // or empty data leaves movies empty, and setupTabs then shows the no-data panel.
        if (movies == null) {
            movies = new ArrayList<>();
        } else {
            movies.clear();
        }
        if (ListUtils.isNotEmpty(data)) {
            movies.addAll(data);
        }
        this.setupTabs();
    }

    @Override
    public void onDataError(String url) {
        // An error that arrives after tabs exist leaves them in place; only an empty screen
        // switches to the network error panel.
        if (ListUtils.isEmpty(movies)) {
            this.showNetworkError();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again after onStop, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering only here means events are still delivered while the activity is stopped.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CategoryEvent event) {
        if (event != null) {
            // Only the category of type 0 with code "-4" offers deletion
            boolean isCustomize = category != null && category.getType() == 0 && "-4".equals(category.getCode());
            if (btnDelete != null) {
                // The button shows only when the event is deletable and the category matches, so a
                // later event without the flag hides it again.
                btnDelete.setVisibility(event.isDeletable() && isCustomize ? View.VISIBLE : View.GONE);
            }
        }
    }
}
