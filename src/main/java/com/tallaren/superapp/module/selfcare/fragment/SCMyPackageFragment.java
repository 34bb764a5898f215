/*
 * Hosts a two-tab pager whose first tab depends on the type in the SCBundle argument stored under
 * "DATA". Type 0 pairs recommended packages with registered packages; any other type pairs
 * recommended services with the same registered-package fragment. While started, it listens on
 * EventBus for sticky SCAccountEvent posts and, on event code 4, refreshes every child fragment it
 * has created.
 */
package com.tallaren.superapp.module.selfcare.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.adapter.ViewPagerDetailAdapter;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.module.selfcare.event.SCAccountEvent;
import com.tallaren.superapp.module.selfcare.model.SCBundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SCMyPackageFragment extends BaseFragment {


    private ImageView btnBack;
    private TextView tvTitle;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ViewPagerDetailAdapter adapter;

    SCRecommentPackageFragment recommentPackageFragment;
    SCRecommentServiceFragment recommentServiceFragment;
    SCRegisterPackageFragment registerPackageFragment;
    /**
     * Copied from the argument: 0 shows packages, 1 shows services.
     */
    private int type = 0;

    @Override
    public String getName() {
        return "SCMyPackageFragment";
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_sc_my_package;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        loadData();
        return view;

    }

    private void loadData() {
    }

    private void initView(View view) {
        // The arguments must hold an SCBundle under "DATA"; if they do not, this line throws a
        // NullPointerException.
        SCBundle scBundle = (SCBundle) getArguments().getSerializable("DATA");
        type = scBundle.getType();
        btnBack = view.findViewById(AppResources.id.btnBack);
        tvTitle = view.findViewById(AppResources.id.tvTitle);
        viewPager = view.findViewById(AppResources.id.view_pager);
        tabLayout = view.findViewById(AppResources.id.tab_layout);
        // Both child fragments receive this same Bundle, which carries a new SCBundle holding only
        // the type.
        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", new SCBundle(type));
        adapter = new ViewPagerDetailAdapter(getChildFragmentManager());

        registerPackageFragment = SCRegisterPackageFragment.newInstance(bundle);
        if (type == 0) {
            recommentPackageFragment = SCRecommentPackageFragment.newInstance(bundle);
            // Inside this branch the type is 0, so the tabs are titled packages and registered; in
            // the else branch they resolve to services and subscribed.
            adapter.addFragment(recommentPackageFragment, type == 0 ? mActivity.getString(AppResources.string.sc_packages) : mActivity.getString(AppResources.string.sc_services));
            adapter.addFragment(registerPackageFragment, type == 0 ? mActivity.getString(AppResources.string.sc_registered) : mActivity.getString(AppResources.string.sc_subscribed));
        } else {
            recommentServiceFragment = SCRecommentServiceFragment.newInstance(bundle);
            adapter.addFragment(recommentServiceFragment, type == 0 ? mActivity.getString(AppResources.string.sc_packages) : mActivity.getString(AppResources.string.sc_services));
            adapter.addFragment(registerPackageFragment, type == 0 ? mActivity.getString(AppResources.string.sc_registered) : mActivity.getString(AppResources.string.sc_subscribed));
        }
        // The TabLayout is linked before the adapter is set, and it takes its tab titles from the
        // adapter once the adapter is attached to the pager.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });
        // Types other than 0 and 1 keep the title from the layout.
        if (type == 0) {
            tvTitle.setText(mActivity.getString(AppResources.string.sc_my_package));
        } else if (type == 1) {
            tvTitle.setText(mActivity.getString(AppResources.string.sc_my_services));
        }

    }

    /**
     * Because the subscription is sticky, an event posted before registration is delivered at
     * onStart. The null checks are needed because only one of the two recommendation fragments
     * exists for a given type. Removing the event after it is handled stops it being delivered
     * again at the next start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(SCAccountEvent event) {
        if (event != null) {
            if (event.getEvent() == 4) {
                if (recommentPackageFragment != null) {
                    recommentPackageFragment.onRefresh();
                }
                if (recommentServiceFragment != null) {
                    recommentServiceFragment.onRefresh();
                }
                if (registerPackageFragment != null) {
                    registerPackageFragment.onRefresh();
                }
            }
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    public static SCMyPackageFragment newInstance(Bundle bundle) {
        SCMyPackageFragment fragment = new SCMyPackageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration spans only onStart to onStop, so an event posted while the fragment is
        // stopped waits as a sticky event until the next start.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
