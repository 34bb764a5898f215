/*
 * Shows the account details as two swipeable tabs, account info first and the charge search
 * second, with a back button that defers to the activity. onCreateView builds the pager in
 * initView and only then calls loadData. loadData needs the adapter in place so it can move to the
 * tab named in the arguments.
 */
package com.tallaren.superapp.module.selfcare.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.adapter.ViewPagerDetailAdapter;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.module.selfcare.model.SCBundle;

import java.io.Serializable;

public class SCAccountDetailFragment extends BaseFragment {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ViewPagerDetailAdapter adapter;
    private ImageView btnBack;
    /**
     * Holds the tab index taken from the arguments; only loadData writes it.
     */
    private int selectTab = 0;

    public static SCAccountDetailFragment newInstance(Bundle arg) {
        SCAccountDetailFragment fragment = new SCAccountDetailFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_sc_account_detail;
    }

    @Override
    public String getName() {
        return "SCAccountDetailFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        initView(v);
        loadData();
        return v;
    }

    private void initView(View view) {
        btnBack = view.findViewById(AppResources.id.btnBack);
        viewPager = view.findViewById(AppResources.id.view_pager);
        tabLayout = view.findViewById(AppResources.id.tab_layout);
        // Uses the child fragment manager, so the tab fragments belong to this fragment. Page
        // order follows the order of the addFragment calls: index 0 is info and index 1 is the
        // charge search.
        adapter = new ViewPagerDetailAdapter(getChildFragmentManager());
        adapter.addFragment(SCAccountDetailInfoFragment.newInstance(), mActivity.getString(AppResources.string.sc_account));
        adapter.addFragment(SCAccountDetailChargeFragment.newInstance(), mActivity.getString(AppResources.string.sc_account_search));

        // Links the tabs to the pager before the adapter is set; TabLayout fills its tabs once the
        // adapter is attached.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the back tap to the activity, which then treats it like the system back
                // key.
                mActivity.onBackPressed();
            }
        });

    }

    private void loadData() {
        SCBundle data;
        // Reads the arguments Bundle given to newInstance; a missing "DATA" entry, or one of
        // another type, leaves the first tab selected.
        Serializable serializable = getArguments().getSerializable("DATA");
        if (serializable != null && serializable instanceof SCBundle) {
            data = (SCBundle) serializable;
            int type = data.getType();
            selectTab = type;
            // Uses the SCBundle type directly as the page index, so 0 opens the info tab and 1
            // opens the charge search.
            viewPager.setCurrentItem(type);
        }
    }
}
