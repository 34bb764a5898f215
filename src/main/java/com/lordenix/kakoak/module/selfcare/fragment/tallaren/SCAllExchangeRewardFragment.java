/*
 * Shows a screen with three swipeable exchange reward tabs (data, free talk, SMS) and fills them
 * from one API call. bindViews builds the three child pages and opens the tab that matches the
 * type passed in the arguments. loadRewards then fetches all rewards, splits them by package type
 * and hands each page its list together with the shared rate. Between onStart and onStop the
 * fragment is registered on the default EventBus, where it consumes any sticky SelfCareEvent it
 * receives.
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

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.lordenix.kakoak.base.adapter.TabPagerAdapter;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.module.selfcare.events.SelfCareEvent;
import com.lordenix.kakoak.module.selfcare.model.AccountTabData;
import com.lordenix.kakoak.module.selfcare.model.ExchangePackage;
import com.lordenix.kakoak.module.selfcare.api.SelfCareApi;
import com.lordenix.kakoak.module.selfcare.api.response.RewardResponse;
import com.tallaren.superapp.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SCAllExchangeRewardFragment extends BaseFragment{
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView backButton;
    private TextView titleView;
    private TabPagerAdapter pagerAdapter;

    /**
     * Child pages, one per tab; they are created in bindViews and filled later by loadRewards, so
     * they stay null until the view has been built.
     */
    SCExchangeRewardFragment dataRewardFragment;
    SCExchangeRewardFragment freeTalkRewardFragment;
    SCExchangeRewardFragment smsRewardFragment;

    private int rewardType;
    /**
     * Buckets for the split response; they are cleared before each non-empty result is sorted into
     * them, and the same list objects are passed to the pages on every load.
     */
    ArrayList<ExchangePackage> dataList = new ArrayList<>();
    ArrayList<ExchangePackage> freeTalkList = new ArrayList<>();

    public static SCAllExchangeRewardFragment newInstance(Bundle bundle) {
        SCAllExchangeRewardFragment fragment = new SCAllExchangeRewardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bindViews(view);
        loadRewards();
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
        // Requires a serializable AccountTabData under "DATA" in the arguments; its tab type picks
        // the page that opens first, at the end of this method.
        rewardType = ((AccountTabData)getArguments().getSerializable("DATA")).getTabType();
        backButton = (ImageView) view.findViewById(R.id.btnBack);
        titleView = (TextView) view.findViewById(R.id.tvTitle);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);

        Bundle bundle = new Bundle();
        // Each page gets its own bundle whose tab type tells it which reward kind it shows; the
        // values 1, 0 and -1 match the type checks in loadRewards and the page selection below.
        bundle.putSerializable("DATA", new AccountTabData(1)); //type 1: data
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("DATA", new AccountTabData(0)); //type 0: freetalk
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("DATA", new AccountTabData(-1)); //type -1: sms

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        dataRewardFragment = SCExchangeRewardFragment.newInstance(bundle);
        freeTalkRewardFragment = SCExchangeRewardFragment.newInstance(bundle1);
        smsRewardFragment = SCExchangeRewardFragment.newInstance(bundle2);
        pagerAdapter.addFragment(dataRewardFragment, activity.getString(R.string.sc_data_title));
        pagerAdapter.addFragment(freeTalkRewardFragment, activity.getString(R.string.sc_freetalk_title));
        pagerAdapter.addFragment(smsRewardFragment, activity.getString(R.string.sc_sms));

        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page retained once it has been created
        // instead of destroying the one furthest off-screen.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter.notifyDataSetChanged();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

        titleView.setText(activity.getString(R.string.sc_exchange_reward));

        // Maps the incoming type to a page index: 1 opens page 0 (data), 0 opens page 1 (free
        // talk) and -1 opens page 2 (SMS); any other value leaves the pager on its default first
        // page.
        if (rewardType == 1) {
            viewPager.setCurrentItem(0);
        } else if (rewardType == 0) {
            viewPager.setCurrentItem(1);
        } else if (rewardType == -1) {
            viewPager.setCurrentItem(2);
        }
    }

    private void loadRewards() {
        // load data from API
        SelfCareApi api = new SelfCareApi(activity);
        api.getExchangeRewards(new Response.Listener<RewardResponse>() {
            @Override
            public void onResponse(RewardResponse rewardResponse) {
                handleRewards(rewardResponse);
            }

            public void handleRewards(RewardResponse rewards) {
                // A null or empty result returns without touching the pages, so both the pages and
                // the two lists keep whatever the previous load gave them.
                if (rewards != null && rewards.getRewards() != null && rewards.getRewards().size() > 0) {
                    dataList.clear();
                    freeTalkList.clear();
                    // Example: packages of types 1, 0, 1 and 5 give two entries in dataList and
                    // one in freeTalkList; type 5 matches no tab and is dropped.
                    for (int i = 0; i < rewards.getRewards().size(); i++) {
                        ExchangePackage exchangePackage = rewards.getRewards().get(i);
                        if (exchangePackage.getType() == 1) {
                            dataList.add(exchangePackage);
                        } else if (exchangePackage.getType() == 0) {
                            freeTalkList.add(exchangePackage);
                        }
                    }
                    dataRewardFragment.setRewards(dataList, rewards.getRate());
                    freeTalkRewardFragment.setRewards(freeTalkList, rewards.getRate());
                    // The SMS page gets no list from this response, only the rate.
                    smsRewardFragment.setRewards(null, rewards.getRate());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a request failure all three pages are given null for both the list and the
                // rate.
                dataRewardFragment.setRewards(null, null);
                freeTalkRewardFragment.setRewards(null, null);
                smsRewardFragment.setRewards(null, null);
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
     * Because the subscription is sticky, the last SelfCareEvent posted before onStart registers
     * the fragment is delivered on registration, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(SelfCareEvent event) {
        if (event != null) {
            event.getType();
            // Removing the sticky event keeps it from being delivered again the next time onStart
            // registers the fragment.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}
