/*
 * Shows two tabs in a ViewPager, and each tab is a SocialFriendRequestFragment. The followers tab
 * is built with type 2 and the suggested-friends tab with type 3. onAttach caches the owning
 * ContactListActivity and its Resources. onCreateView uses both to build the pager adapter and to
 * hide the activity's toolbar, so onAttach must run before onCreateView.
 */
package com.tallaren.superapp.fragment.contact;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ContactListActivity;

public class SocialFriendFragment extends Fragment {
    private static final String TAG = "SocialFriendFragment";

    ViewPager viewPager;
    TabLayout tabLayout;
    ImageView ivBack, ivSearch;

    private Resources mRes;
    private ContactListActivity activity;

    public SocialFriendFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is left empty, and this class never reads its arguments.
     */
    public static SocialFriendFragment newInstance() {
        SocialFriendFragment fragment = new SocialFriendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Uses getActivity rather than the passed context. The cast assumes the host is a
        // ContactListActivity; any other host throws ClassCastException.
        activity = (ContactListActivity) getActivity();
        if (activity == null) {
            return;
        }
        mRes = activity.getResources();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.fragment_social_friend, container, false);

        initAdapter();
        // Hides the activity's toolbar, and no method in this class sets it back to visible.
        activity.getToolBarView().setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initAdapter() {
        viewPager.setAdapter(createAdapterPage());
        // A limit of 2 keeps pages up to two away from the current one alive, so with only two
        // tabs both stay built when switching.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        // Tab titles come from the adapter's page titles, so the tabs follow the order in which
        // items are added in createAdapterPage.
        tabLayout.setupWithViewPager(viewPager);
    }

    private PagerAdapter createAdapterPage() {
        // Each item pairs a tab title with the fragment class and the bundle used to create it.
        // The type int in that bundle selects which list SocialFriendRequestFragment loads.
        FragmentPagerItems.Creator adapter = new FragmentPagerItems.Creator(activity);
        adapter.add(FragmentPagerItem.of(mRes.getString(AppResources.string.social_tab_be_followed),
                SocialFriendRequestFragment.class,
                SocialFriendRequestFragment.arguments(2)));
        adapter.add(FragmentPagerItem.of(mRes.getString(AppResources.string.title_suggest_friend),
                SocialFriendRequestFragment.class,
                SocialFriendRequestFragment.arguments(3)));
        // Uses the child fragment manager so the tab pages are scoped to this fragment rather than
        // to the activity.
        return new FragmentPagerItemAdapter(getChildFragmentManager(), adapter.create());
    }

    public void onViewClicked(View view) {

        switch (view.getId()) {

        }
    }
}
