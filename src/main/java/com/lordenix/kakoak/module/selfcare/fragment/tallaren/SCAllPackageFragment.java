/*
 * Shows a screen with three swipeable package tabs (data, free talk, other), each an
 * SCPackageFragment created in bindViews with its own tab type. While the fragment is started it
 * listens on the default EventBus for sticky SelfCareEvents. A type 4 event asks every tab to
 * reload, and each event is removed once it has been handled.
 */
package com.lordenix.kakoak.module.selfcare.fragment.tallaren;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordenix.kakoak.base.adapter.TabPagerAdapter;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.module.selfcare.events.SelfCareEvent;
import com.lordenix.kakoak.module.selfcare.model.AccountTabData;
import com.tallaren.superapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SCAllPackageFragment extends BaseFragment{
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView backButton;
    private TextView titleView;
    private TabPagerAdapter pagerAdapter;

    /**
     * Tab pages, assigned in bindViews; onMessageEvent checks each for null before asking it to
     * refresh.
     */
    SCPackageFragment dataPackageFragment;
    SCPackageFragment freeTalkPackageFragment;
    SCPackageFragment otherPackageFragment;

    private int packageType;

    public static SCAllPackageFragment newInstance(Bundle bundle) {
        SCAllPackageFragment fragment = new SCAllPackageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindViews(view);
        prepareData();
        return view;
    }

    @Override
    public String getTagName() {
        return "SCMyPackageFragment";
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sc_my_package;
    }

    private void bindViews(View view) {
        // Requires a serializable AccountTabData under "DATA" in the arguments; if the arguments
        // or that entry are missing, this line throws before any view is bound.
        packageType = ((AccountTabData)getArguments().getSerializable("DATA")).getTabType();
        backButton = (ImageView) view.findViewById(R.id.btnBack);
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);

        Bundle bundle = new Bundle();
        // These package tab types (1, 2, 3) form a separate scheme from the reward tab types (1,
        // 0, -1) used by the exchange reward screen.
        bundle.putSerializable("DATA", new AccountTabData(1)); //type 1: data
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("DATA", new AccountTabData(2)); //type 2: freetalk
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("DATA", new AccountTabData(3)); //type 3: other


        // Pages are hosted by the child fragment manager and added in tab order, so the tab titles
        // follow the same data, free talk, other order.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        dataPackageFragment = SCPackageFragment.newInstance(bundle);
        freeTalkPackageFragment = SCPackageFragment.newInstance(bundle1);
        otherPackageFragment = SCPackageFragment.newInstance(bundle2);
        pagerAdapter.addFragment(dataPackageFragment, activity.getString(R.string.sc_data_title));
        pagerAdapter.addFragment(freeTalkPackageFragment, activity.getString(R.string.sc_freetalk_title));
        pagerAdapter.addFragment(otherPackageFragment, activity.getString(R.string.sc_other_title));

        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * The fragment is registered only between onStart and onStop; because the subscription is
     * sticky, an event posted while the screen is stopped is delivered on the next registration,
     * so a refresh request is not lost.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(SelfCareEvent event) {
        if (event != null) {
            int type = event.getType();
            // Type 4 calls onRefresh on each page that exists; every other type is only consumed.
            if (type == 4) { //refresh every package tab
                if (dataPackageFragment != null) {
                    dataPackageFragment.onRefresh();
                }
                if (freeTalkPackageFragment != null) {
                    freeTalkPackageFragment.onRefresh();
                }
                if (otherPackageFragment != null) {
                    otherPackageFragment.onRefresh();
                }
            }
            // Removing the sticky event ensures the same refresh does not run again on the next
            // onStart.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    private void prepareData() {

    }
}
