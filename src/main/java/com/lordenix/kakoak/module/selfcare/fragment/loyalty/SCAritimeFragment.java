/*
 * Hosts a two-tab airtime pager whose tabs are child fragments: a credit tab and a data tab.
 * onCreateView inflates the base layout, then initViews builds the adapter and binds the tabs to
 * the pager. Only after that does selectCurrentTab move the pager to currentTab, since the pager
 * has no adapter before initViews runs.
 */
package com.lordenix.kakoak.module.selfcare.fragment.loyalty;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lordenix.kakoak.base.adapter.ViewPagerAdapter;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.module.selfcare.TabSelfCareActivity;
import com.lordenix.kakoak.module.selfcare.model.SCTabData;
import com.tallaren.superapp.R;

public class SCAritimeFragment extends BaseFragment {

    private ImageView backButton;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Index of the tab shown first, also handed to the credit tab inside SCTabData; with the value
     * 0 the pager opens on the credit tab.
     */
    private int currentTab = 0;

    public static SCAritimeFragment newInstance(Bundle bundle) {
        SCAritimeFragment fragment = new SCAritimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        selectCurrentTab();
        return view;
    }

    private void initViews(View view) {
        backButton = (ImageView) view.findViewById(R.id.btnBack);

        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);

        // The credit tab receives its starting tab index as a serializable DATA argument, while
        // the data tab is created with no arguments.
        Bundle data = new Bundle();
        data.putSerializable("DATA", new SCTabData(currentTab));
        // The child fragment manager is used because the tab fragments live inside this fragment
        // rather than directly in the activity.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(SCMyAirtimeCreditFragment.newInstance(data),
            activity.getString(R.string.sc_credit));
        pagerAdapter.addFragment(SCMyAirtimeDataFragment.newInstance(), activity.getString(R.string.sc_data));

        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                activity.onBackPressed();
            }
        });
        // The hook runs only when the host is a TabSelfCareActivity; any other host skips it.
        if (activity != null && activity instanceof TabSelfCareActivity) {
            ((TabSelfCareActivity) activity).onInviteRequested();
        }
    }

    private void selectCurrentTab() {
        viewPager.setCurrentItem(currentTab);
    }

    @Override public String getFragmentName() {
        return "SCAritimeFragment";
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_sc_airtime;
    }
}
