/*
 * Library screen with two tabs, watch later and saved, each a VideoLibraryFragment built with the
 * matching type argument. The pager is filled directly in onCreate with no network call. The first
 * tab is selected and linked to the tab strip, and the back icon closes the screen. It implements
 * the library view interface but creates no presenter.
 */
package com.tallaren.superapp.ui.tabvideo.activity.videoLibrary;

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
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.database.constant.VideoConstant;
import com.tallaren.superapp.ui.tabvideo.BaseActivity;
import com.tallaren.superapp.ui.tabvideo.fragment.videoLibrary.VideoLibraryFragment;

public class TabVideoLibraryActivity extends BaseActivity implements TabVideoLibraryView {
    TabLayout tab;
    ViewPager viewPager;
    ImageView ivBack;

    private PagerAdapter createAdapterPage() {
        FragmentPagerItems.Creator itemsBuilder = new FragmentPagerItems.Creator(this);
        // Tab order follows add order: index 0 is watch later and index 1 is saved, which
        // setCurrentItem(0) relies on.
        itemsBuilder.add(FragmentPagerItem.of(getString(AppResources.string.watchLater), VideoLibraryFragment.class, VideoLibraryFragment.arguments(VideoConstant.Type.LATER.VALUE)));
        itemsBuilder.add(FragmentPagerItem.of(getString(AppResources.string.saved), VideoLibraryFragment.class, VideoLibraryFragment.arguments(VideoConstant.Type.SAVED.VALUE)));
        return new FragmentPagerItemAdapter(getSupportFragmentManager(), itemsBuilder.create());

    }


    public static void start(Context context) {
        Intent starter = new Intent(context, TabVideoLibraryActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_video_library);

        tab = findViewById(AppResources.id.tab);
        viewPager = findViewById(AppResources.id.viewPager);
        ivBack = findViewById(AppResources.id.ivBack);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // With the transparent status bar set above, this flag lets the layout extend behind the
        // status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        viewPager.setAdapter(createAdapterPage());
        // A limit of 2 exceeds the single neighbour either page has, so both fragments stay alive
        // while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // Linking happens after the adapter is set, so the tab strip takes its titles from the
        // pager's pages.
        tab.setupWithViewPager(viewPager);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
