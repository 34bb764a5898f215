/*
 * Screen for uploading a video. It reads the requested tab position and video type from the
 * launching intent and sets a title by type, then posts a category request. Only when the upload
 * categories arrive does it store them and build a single-page pager whose fragment depends on
 * type, so the pager stays empty until then. On failure it shows an error and closes when the
 * inherited runnable flag is set. After either outcome the refresh layout is stopped and disabled.
 */
package com.tallaren.superapp.ui.tabvideo.activity.uploadVideo;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.common.api.video.callback.OnCategoryCallback;
import com.tallaren.superapp.common.api.video.video.VideoApi;
import com.tallaren.superapp.common.utils.Utils;
import com.tallaren.superapp.model.tab_video.AdsRegisterVip;
import com.tallaren.superapp.model.tab_video.Category;
import com.tallaren.superapp.newui2023.videoshort.fragment.UploadShortDeviceFragment;
import com.tallaren.superapp.ui.tabvideo.BaseActivity;
import com.tallaren.superapp.ui.tabvideo.fragment.uploadVideo.device.UploadVideoDeviceFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class UploadVideoActivity extends BaseActivity {
    @Inject
    VideoApi videoApi;
    @Inject
    Utils utils;
    TabLayout tab;
    ViewPager viewPager;
    SwipeRefreshLayout swipyRefreshLayout;
    private int mCurrentPosition = 0;
    private int type = 0; // type of video: 0 is traditional video and 1 is short video

    AppCompatTextView tvTiTle;
    AppCompatImageView ivBack;

    /**
     * Builds a pager that holds exactly one page under the same title. Type 1 selects the
     * short-video upload fragment and any other value the regular one, so this must run after type
     * has been read from the intent.
     */
    private PagerAdapter createAdapterPage() {
        FragmentPagerItems.Creator itemsBuilder = new FragmentPagerItems.Creator(this);
        if (type == 1) {
            itemsBuilder.add(FragmentPagerItem.of(getString(AppResources.string.uploadFromDevice), UploadShortDeviceFragment.class));
        } else {
            itemsBuilder.add(FragmentPagerItem.of(getString(AppResources.string.uploadFromDevice), UploadVideoDeviceFragment.class));
        }
        return new FragmentPagerItemAdapter(getSupportFragmentManager(), itemsBuilder.create());
    }

    /**
     * Opens with no extras, so position and type keep their default 0 and the regular upload page
     * with its title is shown.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, UploadVideoActivity.class);
        context.startActivity(starter);
    }

    /**
     * Extras are read back in onCreate under these same keys; for example start(ctx, 3, 1) gives
     * type 1, the short-video title and page, and a position later clamped to 0 because the pager
     * has one page.
     */
    public static void start(Context context, int position, int type) {
        Intent starter = new Intent(context, UploadVideoActivity.class);
        starter.putExtra("CURRENT_POSITION", position);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /**
     * Hides the soft keyboard only when some view holds focus, because the input manager needs
     * that view's window token; with no focused view it does nothing.
     */
    @Override
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        if (inputMethodManager != null && v != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default back handling closes the screen.
        hideKeyboard();
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view or posted callback can reach videoApi or utils.
        activityComponent.inject(this);
        setContentView(AppResources.layout.activity_upload_video);

        tab = findViewById(AppResources.id.tab);
        viewPager = findViewById(AppResources.id.viewPager);
        swipyRefreshLayout = findViewById(AppResources.id.swipyRefreshLayout);
        tvTiTle = findViewById(AppResources.id.tv_title);
        ivBack = findViewById(AppResources.id.iv_back);

        // A transparent status bar combined with the layout-fullscreen flag below lets content
        // draw behind the status bar.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // type is read only when CURRENT_POSITION is present, so an intent carrying just a type
        // still falls back to type 0.
        if (getIntent() != null && getIntent().hasExtra("CURRENT_POSITION")) {
            mCurrentPosition = getIntent().getIntExtra("CURRENT_POSITION", 0);
            type = getIntent().getIntExtra("type", 0);
        }

        // Posting runs the request on a later turn of the main thread, after onCreate returns;
        // onDestroy removes it if it has not run yet.
        swipyRefreshLayout.post(callAdiRunnable);
        if (type == 0) {
            tvTiTle.setText(AppResources.string.uploadVideo);
        } else {
            tvTiTle.setText(AppResources.string.uploadShortVideo);
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                finish();
            }
        });

    }

    /**
     * Shows the refresh spinner and requests the upload categories; the result comes back through
     * categoryCallback.
     */
    private Runnable callAdiRunnable = new Runnable() {
        @Override
        public void run() {
            if (swipyRefreshLayout != null) {
                swipyRefreshLayout.setRefreshing(true);
            }

            if (videoApi != null) {
                videoApi.getCategoryUpload(categoryCallback);
            }
        }
    };
    private OnCategoryCallback categoryCallback = new OnCategoryCallback() {
        @Override
        public void onGetCategoriesSuccess(ArrayList<Category> dataCategories, ArrayList<AdsRegisterVip> dataAdvert) {
            // The pager is built only when utils and all three views are present; otherwise the
            // spinner is simply stopped below.
            if (utils != null && viewPager != null && tab != null && swipyRefreshLayout != null) {
                utils.saveCategories(dataCategories);

                PagerAdapter adapter = createAdapterPage();
                viewPager.setAdapter(adapter);
                viewPager.setOffscreenPageLimit(2);
                // A saved position past the last page falls back to 0; with one page, position 2
                // gives 2 >= 1 and so page 0 is shown.
                viewPager.setCurrentItem(mCurrentPosition >= adapter.getCount() ? 0 : mCurrentPosition);
                tab.setupWithViewPager(viewPager);
            }
            // The spinner is stopped and then the layout disabled, so pulling down no longer shows
            // a refresh indicator.
            if (swipyRefreshLayout != null) {
                swipyRefreshLayout.setRefreshing(false);
                swipyRefreshLayout.setEnabled(false);
            }
        }

        @Override
        public void onGetCategoriesError(String code) {
            // runnable is an inherited flag; when set, the screen reports a generic error and
            // closes, and the spinner is still stopped below either way.
            if (runnable) {
                showToast(AppResources.string.e601_error_but_undefined);
                finish();
            }
            if (swipyRefreshLayout != null) {
                swipyRefreshLayout.setRefreshing(false);
                swipyRefreshLayout.setEnabled(false);
            }

        }

        // Nothing more is needed here because success and error each already stop the spinner.
        @Override
        public void onGetCategoriesComplete() {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the posted runnable keeps the category request from starting once the activity
        // is destroyed.
        if (swipyRefreshLayout != null && callAdiRunnable != null) {
            swipyRefreshLayout.removeCallbacks(callAdiRunnable);
        }
    }
}
