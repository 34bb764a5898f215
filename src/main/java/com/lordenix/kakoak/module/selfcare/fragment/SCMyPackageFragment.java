/*
 * Hosts a two-tab pager of either packages or services, chosen by the type in the AccountTabData
 * argument stored under DATA. Type 0 shows the recommended-package list and the registered list.
 * Any other type shows the recommended-service list and the subscribed list, and each child gets a
 * new AccountTabData with the same type. While started, the fragment listens on EventBus for
 * SelfCareEvent and, for type 4, asks each child it created to refresh.
 */
package com.lordenix.kakoak.module.selfcare.fragment;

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

public class SCMyPackageFragment extends BaseFragment {
    private ImageView btnBack;
    private TextView tvTitle;
    private int packageType;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    SCRecommentPackageFragment recommendPackageFragment;
    SCRecommentServiceFragment recommendServiceFragment;
    SCRegisterPackageFragment registerPackageFragment;

    private TabPagerAdapter pagerAdapter;

    @Override
    public String getScreenName() {
        return SCMyPackageFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sc_my_package;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        initViews(root);
        doNothing();
        return root;
    }

    private void initViews(View view) {
        // Throws if the arguments or the DATA entry are missing, or if the entry is not an
        // AccountTabData.
        packageType = ((AccountTabData) getArguments().getSerializable("DATA")).getType();
        btnBack = view.findViewById(R.id.btnBack);
        tvTitle = view.findViewById(R.id.tvTitle);
        viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tab_layout);

        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", new AccountTabData(packageType));
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        registerPackageFragment = SCRegisterPackageFragment.newInstance(bundle);
        // Only one of the two recommend fragments is created, so the other field stays null, which
        // onMessageEvent checks. Within each branch the ternaries always resolve the same way,
        // giving Packages and Registered for type 0 and Services and Subscribed otherwise.
        if (packageType == 0) {
            recommendPackageFragment = SCRecommentPackageFragment.newInstance(bundle);
            pagerAdapter.addFragment(recommendPackageFragment, packageType == 0 ? activity.getString(R.string.sc_packages) : activity.getString(R.string.sc_services));
            pagerAdapter.addFragment(registerPackageFragment, packageType == 0 ? activity.getString(R.string.sc_registered) : activity.getString(R.string.sc_subscribed));
        } else {
            recommendServiceFragment = SCRecommentServiceFragment.newInstance(bundle);
            pagerAdapter.addFragment(recommendServiceFragment, packageType == 0 ? activity.getString(R.string.sc_packages) : activity.getString(R.string.sc_services));
            pagerAdapter.addFragment(registerPackageFragment, packageType == 0 ? activity.getString(R.string.sc_registered) : activity.getString(R.string.sc_subscribed));
        }

        // Linking first lets the TabLayout pick up the adapter set on the next line and build its
        // tabs from the page titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        // A type other than 0 or 1 leaves the layout's title text unchanged.
        if (packageType == 0) {
            tvTitle.setText(activity.getString(R.string.sc_my_package));
        } else if (packageType == 1) {
            tvTitle.setText(activity.getString(R.string.sc_my_services));
        }
    }

    private void doNothing() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart delivers any pending sticky SelfCareEvent at once. onStop
        // unregisters, so no events arrive while the fragment is stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }


    /**
     * Runs on the main thread. Every event is removed from the sticky store after it is handled,
     * whatever its type, so it is not delivered again on the next onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(SelfCareEvent event) {
        if (event != null) {
            if (event.getType() == 4) {
                if (recommendPackageFragment!=null)
                recommendPackageFragment.onRefresh();
                if (recommendServiceFragment!=null)
                recommendServiceFragment.onRefresh();
                if (registerPackageFragment!=null)
                registerPackageFragment.onRefresh();
            }
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}
