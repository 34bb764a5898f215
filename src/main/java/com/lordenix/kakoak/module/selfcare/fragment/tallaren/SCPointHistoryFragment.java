/*
 * Hosts a two-tab point history, earn and spent, each tab a SCChildPointHistoryFragment created
 * with index 0 or 1 and shown through a ViewPager linked to a TabLayout. initViews builds the
 * pager adapter, connects tabs and pager, and wires the back button to the activity's back
 * handling.
 */
package com.lordenix.kakoak.module.selfcare.fragment.tallaren;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lordenix.kakoak.base.adapter.TabPagerAdapter;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.tallaren.superapp.R;

public class SCPointHistoryFragment extends BaseFragment {

    private ImageView backButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;

    public static SCPointHistoryFragment newInstance(Bundle bundle) {
        SCPointHistoryFragment fragment = new SCPointHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sc_point_history;
    }

    @Override
    public String getTrackingName() {
        return "SCPointHistoryFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        setupPlaceholder();
        return view;
    }

    private void initViews(View view) {
        backButton = view.findViewById(R.id.btnBack);
        viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tab_layout);

        // The child fragment manager ties the tab fragments to this fragment's lifecycle rather
        // than the activity's.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // Tabs are added in order: index 0 for earn, then index 1 for spent.
        pagerAdapter.addFragment(SCChildPointHistoryFragment.newInstance(0), activity.getString(R.string.sc_earn));
        pagerAdapter.addFragment(SCChildPointHistoryFragment.newInstance(1), activity.getString(R.string.sc_spent));

        // The tabs are linked before the adapter is set, so TabLayout picks up the adapter when
        // setAdapter fires its adapter-change callback.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    private void setupPlaceholder() {

    }
}
