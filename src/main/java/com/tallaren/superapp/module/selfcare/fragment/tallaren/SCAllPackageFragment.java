/*
 * Shows package lists in a three-tab pager of SCPackageFragment pages and loads no data itself.
 * initView reads the starting tab from the "DATA" argument, gives the three children SCBundle
 * types 1, 2 and 3, and wires the back button to the activity. While started, the fragment
 * consumes sticky SCAccountEvent posts and, for event code 4, asks every child page to refresh
 * itself.
 */
package com.tallaren.superapp.module.selfcare.fragment.tallaren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.base.adapter.ViewPagerDetailAdapter;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.module.selfcare.event.SCAccountEvent;
import com.tallaren.superapp.module.selfcare.model.SCBundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SCAllPackageFragment extends BaseFragment {
    /**
     * Used directly as the starting page index, so 0, 1 and 2 select the data, free-talk and other
     * tabs.
     */
    private int type;
    private ImageView btnBack;
    private ViewPagerDetailAdapter adapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView tvTitle;
    SCPackageFragment dataPackageFragment, freeTalkPackageFragment;
    SCPackageFragment otherPackageFragment;


    @Override
    public String getName() {
        return "SCMyPackageFragment";
    }

    @Override
    public int getResIdView() {
        return R.layout.fragment_sc_my_package;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        loadData();
        return view;
    }

    private void initView(View view) {
        // Throws if the arguments or the SCBundle under "DATA" are missing; newInstance supplies
        // them.
        type = ((SCBundle) getArguments().getSerializable("DATA")).getType();

        btnBack = view.findViewById(R.id.btnBack);
        tvTitle = view.findViewById(R.id.tvTitle);

        viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tab_layout);

        Bundle bundle = new Bundle();
        bundle.putSerializable("DATA", new SCBundle(1));
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("DATA", new SCBundle(2));
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("DATA", new SCBundle(3));

        adapter = new ViewPagerDetailAdapter(getChildFragmentManager());
        dataPackageFragment = SCPackageFragment.newInstance(bundle);
        freeTalkPackageFragment = SCPackageFragment.newInstance(bundle1);
        otherPackageFragment = SCPackageFragment.newInstance(bundle2);

        adapter.addFragment(dataPackageFragment, mActivity.getString(R.string.sc_data_title));
        adapter.addFragment(freeTalkPackageFragment, mActivity.getString(R.string.sc_freetalk_title));
        adapter.addFragment(otherPackageFragment, mActivity.getString(R.string.sc_other_title));

        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        // Called after the adapter is attached so the index refers to the three added pages;
        // ViewPager clamps an out-of-range index to the first or last page.
        viewPager.setCurrentItem(type);
        // A limit of three keeps every page alive, so the refresh calls in onMessageEvent reach
        // pages that are not on screen.
        viewPager.setOffscreenPageLimit(3);
        adapter.notifyDataSetChanged();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });

    }



    private void loadData() {


    }

    public static SCAllPackageFragment newInstance(Bundle bundle) {
        SCAllPackageFragment f = new SCAllPackageFragment();
        f.setArguments(bundle);
        return f;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(SCAccountEvent event) {
        if (event != null) {

            // Only event code 4 refreshes the children; any other code is simply consumed.
            if(event.getEvent() == 4) {

                if(dataPackageFragment != null) {
                    dataPackageFragment.onRefresh();
                }

                if(freeTalkPackageFragment != null) {
                    freeTalkPackageFragment.onRefresh();
                }

                if(otherPackageFragment != null) {
                    otherPackageFragment.onRefresh();
                }

            }
            // The sticky event is removed whatever its code, so it is handled once and not
            // replayed on the next onStart.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events only arrive while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
