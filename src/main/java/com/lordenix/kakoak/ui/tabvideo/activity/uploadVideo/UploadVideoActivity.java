/*
 * Shows an upload screen whose tabbed pager is built only after the video categories have loaded.
 * onCreate reads an optional start tab from the Intent and posts loadTask onto the refresh layout.
 * loadTask shows the spinner and hands loadCallback to CategoryLoader. On success the callback
 * caches the categories, stops and disables the spinner, builds the pager with its single
 * device-upload tab, selects the requested tab and links the TabLayout. On error it shows a
 * generic message and closes the screen, and both back paths hide the soft keyboard before
 * leaving.
 */
package com.lordenix.kakoak.ui.tabvideo.activity.uploadVideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lordenix.kakoak.common.api.video.callback.CategoryLoadCallback;
import com.lordenix.kakoak.common.api.video.service.CategoryLoader;
import com.lordenix.kakoak.common.device.ChannelNavigator;
import com.lordenix.kakoak.model.tab_video.AdsRegisterVip;
import com.lordenix.kakoak.model.tab_video.Category;
import com.lordenix.kakoak.ui.tabvideo.BaseActivity;
import com.lordenix.kakoak.ui.tabvideo.fragment.uploadVideo.device.UploadVideoDeviceFragment;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class UploadVideoActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.swipyRefreshLayout)
    SwipeRefreshLayout swipyRefreshLayout;
    @Inject
    CategoryLoader categoryLoader;
    /**
     * Despite its name, this ChannelNavigator is used here only to keep the loaded categories
     * through cacheCategories.
     */
    @Inject
    ChannelNavigator categoryCache;
    /**
     * Tab index to open first. It stays 0 unless startAt supplied one, and it is checked against
     * the page count before use.
     */
    private int startPosition = 0;

    public static void start(Context context) {
        Intent starter = new Intent(context, UploadVideoActivity.class);
        context.startActivity(starter);
    }

    /**
     * The extra key must match the "CURRENT_POSITION" key that onCreate reads back.
     */
    public static void startAt(Context context, int position) {
        Intent starter = new Intent(context, UploadVideoActivity.class);
        starter.putExtra("CURRENT_POSITION", position);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so that categoryLoader and categoryCache are set before loadTask
        // can read them.
        appComponent.inject(this);
        setContentView(R.layout.activity_upload_video);
        ButterKnife.bind(this);

        // Intents built by start() carry no extra, so startPosition keeps its default 0.
        if (getIntent() != null && getIntent().hasExtra("CURRENT_POSITION")) {
            startPosition = getIntent().getIntExtra("CURRENT_POSITION", 0);
        }

        // Posting queues the load on the view's message queue, so it runs after onCreate returns
        // rather than inside it.
        swipyRefreshLayout.post(loadTask);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a loadTask that is still queued. A load already handed to categoryLoader is not
        // cancelled here, which is why the callback re-checks its fields.
        if (swipyRefreshLayout != null && loadTask != null)
            swipyRefreshLayout.removeCallbacks(loadTask);
    }

    /**
     * Builds a fresh adapter on each call. It has one tab, so getCount() is 1.
     */
    private PagerAdapter onToggleScreen() {
        FragmentPagerItems.Creator tabs = new FragmentPagerItems.Creator(this);
        tabs.add(FragmentPagerItem.of(getString(R.string.uploadFromDevice), UploadVideoDeviceFragment.class));
        return (new FragmentPagerItemAdapter(getSupportFragmentManager(), tabs.create()));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        hideKeyboardDelayed();
        finish();
    }

    @Override
    public void onBackPressed() {
        hideKeyboardDelayed();
        super.onBackPressed();
    }

    @Override
    public void hideKeyboardDelayed() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (inputMethodManager != null && view != null)
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            if (swipyRefreshLayout != null)
                swipyRefreshLayout.setRefreshing(true);
            if (categoryLoader != null)
                categoryLoader.load(loadCallback);
        }
    };

    private CategoryLoadCallback loadCallback = new CategoryLoadCallback() {
        @Override
        public void onCategoriesLoaded(ArrayList<Category> categories, ArrayList<AdsRegisterVip> ads) {
            // The views become null once the binding is cleared, so a result that arrives after
            // that changes nothing.
            if (categoryCache != null && viewPager != null && tab != null && swipyRefreshLayout != null) {
                swipyRefreshLayout.setRefreshing(false);
                // Disabling the layout stops the pull gesture after the content is shown, since
                // the load runs only once.
                swipyRefreshLayout.setEnabled(false);

                categoryCache.cacheCategories(categories);

                PagerAdapter pagerAdapter = onToggleScreen();
                viewPager.setAdapter(pagerAdapter);
                viewPager.setOffscreenPageLimit(2);

                // Example: startAt(context, 3) with one tab gives 3 < 1 false, so position 0 is
                // used instead of an index past the end.
                int position = startPosition < pagerAdapter.getCount() ? startPosition : 0;
                viewPager.setCurrentItem(position);

                // Bind the tabs to the ViewPager
                tab.setupWithViewPager(viewPager);
            }
        }

        @Override
        public void onError(String message) {
            // isActive comes from BaseActivity. When it is false, the error is ignored and the
            // screen is left as it is.
            if (isActive) {
                showMessageRes(R.string.e601_error_but_undefined);
                UploadVideoActivity.this.finish();
            }
        }
    };
}
