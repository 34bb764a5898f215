/*
 * Hosts a two-tab pager for one account screen: tab 0 holds the account info page and tab 1 the
 * charge page. onCreateView builds the views and the pager first, then picks the starting tab from
 * the arguments. selectInitialTab reads an AccountTabData stored under the key "DATA" and moves
 * the pager to its tab index. The back button hands control to the host activity.
 */
package com.lordenix.kakoak.module.selfcare.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lordenix.kakoak.base.adapter.TabPagerAdapter;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.module.selfcare.model.AccountTabData;
import com.tallaren.superapp.R;

import java.io.Serializable;

public class SCAccountDetailFragment extends BaseFragment {

    private ImageView backButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    /**
     * Keeps the tab index read from the arguments; it stays 0, the first tab, when no
     * AccountTabData was supplied.
     */
    private int currentTab = 0;

    /**
     * The extras bundle becomes the fragment arguments, so it must not be null: selectInitialTab
     * calls getSerializable on getArguments() without a null check.
     */
    public static SCAccountDetailFragment newInstance(Bundle extras) {
        SCAccountDetailFragment f = new SCAccountDetailFragment();
        f.setArguments(extras);
        return f;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sc_account_detail;
    }

    @Override
    public String getTitle() {
        return "SCAccountDetailFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        initViews(rootView);
        // Must run after initViews, because it moves viewPager, which only exists once initViews
        // has set its adapter.
        selectInitialTab();

        return rootView;
    }

    private void initViews(View rv) {
        backButton = (ImageView)rv.findViewById(R.id.btnBack);
        viewPager = (ViewPager)rv.findViewById(R.id.view_pager);
        tabLayout = (TabLayout)rv.findViewById(R.id.tab_layout);

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // Pages keep the order in which they are added: index 0 is the info page and index 1 is
        // the charge page, and these are the indices an AccountTabData tab index selects.
        pagerAdapter.addFragment(SCAccountDetailInfoFragment.newInstance(), activity.getString(R.string.sc_account));
        pagerAdapter.addFragment(SCAccountDetailChargeFragment.newInstance(), activity.getString(R.string.sc_account_search));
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

    private void selectInitialTab() {
        Bundle arguments = getArguments();
        Serializable s = arguments.getSerializable("DATA");
        // Any other serialized type, or no "DATA" entry, leaves the pager on its first page. For
        // example, a tab index of 1 opens the charge page.
        if(s != null && s instanceof AccountTabData) {
            AccountTabData tabData = (AccountTabData)s;
            currentTab = tabData.getTabIndex();

            viewPager.setCurrentItem(currentTab);
        }
    }

}
