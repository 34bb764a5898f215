/*
 * Shows a two-tab library screen of VideoLibraryFragment pages, each given a different
 * VideoLibraryType kind through createArguments. Unlike the upload screen, the pager is built
 * straight away in onCreate with no loading step. The back icon simply finishes the activity.
 */
package com.lordenix.kakoak.ui.tabvideo.activity.videoLibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lordenix.kakoak.database.model.VideoLibraryType;
import com.lordenix.kakoak.ui.tabvideo.BaseActivity;
import com.lordenix.kakoak.ui.tabvideo.fragment.videoLibrary.VideoLibraryFragment;
import com.tallaren.superapp.R;

public class TabVideoLibraryActivity extends BaseActivity implements VideoLibraryListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tab;

    public static void start(Context context) {
        Intent starter = new Intent(context, TabVideoLibraryActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_library);
        ButterKnife.bind(this);

        // The adapter is set before setupWithViewPager so the tabs take their titles from the
        // adapter's pages.
        viewPager.setAdapter(onToggleScreen());
        // With two pages, a limit of 2 keeps both fragments alive when the user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        tab.setupWithViewPager(viewPager);
    }

    private PagerAdapter onToggleScreen() {
        FragmentPagerItems.Creator tabs = new FragmentPagerItems.Creator(this);
        // Order sets the indexes: watch later is 0 and saved is 1, so setCurrentItem(0) opens
        // watch later.
        tabs.add(FragmentPagerItem.of(getString(R.string.watchLater), VideoLibraryFragment.class, VideoLibraryFragment.createArguments(VideoLibraryType.Kind.LATER.VALUE)));
        tabs.add(FragmentPagerItem.of(getString(R.string.saved), VideoLibraryFragment.class, VideoLibraryFragment.createArguments(VideoLibraryType.Kind.SAVED.VALUE)));
        return (new FragmentPagerItemAdapter(getSupportFragmentManager(), tabs.create()));
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
