/*
 * Sets up a two-tab screen whose pages are both SocialFriendRequestFragment, one built with
 * argument 2 under the "followed" title and one with argument 3 under the "suggested friends"
 * title. Views are bound with ButterKnife in onCreateView and unbound in onDestroyView, and the
 * host activity's toolbar is hidden because this layout supplies its own back and search icons.
 */
package com.lordenix.kakoak.fragment.contact;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.lordenix.kakoak.activity.ContactListActivity;
import com.tallaren.superapp.R;

public class SocialFriendFragment extends Fragment {
    private static final String logTag = SocialFriendFragment.class.getSimpleName();
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder binder;

    private ContactListActivity activity;
    private Resources resources;

    public SocialFriendFragment() {
    }

    public static SocialFriendFragment newInstance() {
        SocialFriendFragment fragment = new SocialFriendFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // The activity and its resources are captured here because createPagerAdapter and
        // onCreateView use them later.
        activity = (ContactListActivity) getActivity();
        if (activity == null) return;
        resources = activity.getResources();
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_social_friend, container, false);
        binder = ButterKnife.bind(this, view);
        setupViewPager();
        activity.getToolBar().setVisibility(View.GONE);
        return view;
    }

    private void setupViewPager() {
        viewPager.setAdapter(createPagerAdapter());
        // A limit of 2 covers both pages, so switching tabs never destroys the other page's
        // fragment.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);
    }

    private PagerAdapter createPagerAdapter() {
        FragmentPagerItems.Creator adapter = new FragmentPagerItems.Creator(activity);
        // Each tab gets a SocialFriendRequestFragment whose mode comes from createArguments (2 or
        // 3); the strings serve only as tab titles.
        adapter.add(FragmentPagerItem.of(resources.getString(R.string.social_tab_be_followed), SocialFriendRequestFragment.class,
                SocialFriendRequestFragment.createArguments(2)));
        adapter.add(FragmentPagerItem.of(resources.getString(R.string.title_suggest_friend), SocialFriendRequestFragment.class,
                SocialFriendRequestFragment.createArguments(3)));
        // The child fragment manager is used so the page fragments belong to this fragment, not to
        // the activity.
        return new FragmentPagerItemAdapter(getChildFragmentManager(), adapter.create());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed drops ButterKnife's view references, so a later
        // onCreateView can bind fresh ones.
        binder.unbind();
    }

    @OnClick({R.id.ivBack, R.id.ivSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                activity.onBackPressed();
                break;
            case R.id.ivSearch:
                break;
        }
    }
}
