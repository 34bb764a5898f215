/*
 * Shows exchange-reward offers in a four-tab pager and fills every tab from one server call.
 * initView reads the requested type from the "DATA" argument, builds one SCExchangeRewardFragment
 * per tab, attaches them to the pager and picks the starting tab. loadData then fetches the
 * product exchange list, sorts the items by type into per-tab lists and pushes each list, with the
 * response's exchange value, into the matching child. The child fields are shared by both steps,
 * so initView must run before loadData, as onCreateView orders them, and sticky SCAccountEvent
 * posts are consumed between onStart and onStop.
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
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.base.adapter.ViewPagerDetailAdapter;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.module.selfcare.event.SCAccountEvent;
import com.tallaren.superapp.module.selfcare.model.SCBundle;
import com.tallaren.superapp.module.selfcare.model.SCExchangePackageModel;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCExchangeModel;
import com.tallaren.superapp.restful.api.SelfcareApi;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SCAllExchangeRewardFragment extends BaseFragment {
    /**
     * Package type read from the arguments; 1, 0, -1 and -2 select tabs 0 to 3, and any other
     * value leaves the pager on its default tab.
     */
    private int type;
    private ImageView btnBack;
    private ViewPagerDetailAdapter adapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView tvTitle;
    /**
     * Child pages created in initView and filled later from loadData's callback; they are null
     * until initView has run.
     */
    SCExchangeRewardFragment dataPackageFragment, freeTalkPackageFragment, smsPackageFragment;
    SCExchangeRewardFragment voicePackageFragment;

    /**
     * Buckets rebuilt on each non-empty successful response by item type: 1 goes to dataPackage, 0
     * to freetalkPackage and -2 to voicePackage.
     */
    ArrayList<SCExchangePackageModel> dataPackage = new ArrayList<>();
    ArrayList<SCExchangePackageModel> freetalkPackage = new ArrayList<>();
    ArrayList<SCExchangePackageModel> voicePackage = new ArrayList<>();
    ArrayList<SCExchangePackageModel> vasPackage = new ArrayList<>();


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
        // BaseFragment inflates the layout given by getResIdView; initView needs that view, and
        // loadData needs the children initView creates, so the order of these calls matters.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);
        loadData();
        return view;
    }

    private void initView(View view) {
        // Throws if the fragment was created without arguments or without an SCBundle under
        // "DATA"; newInstance is how those arguments are supplied.
        type = ((SCBundle) getArguments().getSerializable("DATA")).getType();

        btnBack = view.findViewById(R.id.btnBack);
        tvTitle = view.findViewById(R.id.tvTitle);

        viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tab_layout);

        Bundle bundle = new Bundle();
        // Each child receives its own type through an SCBundle under the same "DATA" key this
        // fragment reads.
        bundle.putSerializable("DATA", new SCBundle(1));
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("DATA", new SCBundle(0));
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("DATA", new SCBundle(-1));

        adapter = new ViewPagerDetailAdapter(getChildFragmentManager());
        dataPackageFragment = SCExchangeRewardFragment.newInstance(bundle);
        freeTalkPackageFragment = SCExchangeRewardFragment.newInstance(bundle1);
        smsPackageFragment = SCExchangeRewardFragment.newInstance(bundle2);
        voicePackageFragment = SCExchangeRewardFragment.newInstance(bundle1);

        // The order of these calls fixes the page indices used by setCurrentItem below: data 0,
        // free talk 1, SMS 2, voice 3.
        adapter.addFragment(dataPackageFragment, mActivity.getString(R.string.sc_data_title));
        adapter.addFragment(freeTalkPackageFragment, mActivity.getString(R.string.sc_freetalk_title));
        adapter.addFragment(smsPackageFragment, mActivity.getString(R.string.sc_sms));
        adapter.addFragment(voicePackageFragment, mActivity.getString(R.string.sc_voice));

        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(adapter);
        // A limit of four keeps every one of the pages alive, so the updateData calls from
        // loadData reach children that are not on screen.
        viewPager.setOffscreenPageLimit(4);
        adapter.notifyDataSetChanged();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.onBackPressed();
            }
        });

        tvTitle.setText(mActivity.getString(R.string.sc_exchange_reward));

        // select the tab matching the requested package type
        if (type == 1) {
            viewPager.setCurrentItem(0);
        } else if (type == 0) {
            viewPager.setCurrentItem(1);
        } else if (type == -1) {
            viewPager.setCurrentItem(2);
        } else if (type == -2) {
            viewPager.setCurrentItem(3);
        }

    }

    private void loadData() {

        // The request is asynchronous; results reach the children only through updateData in this
        // callback, and the failure path passes nothing to them.
        SelfcareApi.getInstance().getProductExchange(new HttpCallBack() {
            @Override
            public void onFailure(String e) {
                super.onFailure(e);

            }

            @Override
            public void onSuccess(String data) throws Exception {
                try {
                    RestSCExchangeModel response = new Gson().fromJson(data, RestSCExchangeModel.class);
                    if (response != null && response.getData() != null) {
                        // An empty data list skips the whole block, so the children keep whatever
                        // they were last given.
                        if (response.getData().size() > 0) {

                                // Clearing first keeps a repeat load from appending the new items
                                // after those of the previous response.
                                dataPackage.clear();
                                freetalkPackage.clear();
                                voicePackage.clear();

                            // Items whose type is none of 1, 0 or -2 are dropped; for example
                            // types [1, 0, 1, 5] give two data items, one free-talk item and no
                            // voice items.
                            for (int i = 0; i < response.getData().size(); i++) {
                                SCExchangePackageModel item = response.getData().get(i);
                                if (item.getType() == 1) {
                                    dataPackage.add(item);
                                } else if (item.getType() == 0) {
                                    freetalkPackage.add(item);
                                } else if (item.getType() == -2) {
                                    voicePackage.add(item);
                                }
                            }



                            // Every child gets the same exchange value from the response next to
                            // its own list; the SMS tab is given a null list.
                            dataPackageFragment.updateData(dataPackage, response.getExchange());
                            freeTalkPackageFragment.updateData(freetalkPackage, response.getExchange());
                            smsPackageFragment.updateData(null, response.getExchange());
                            voicePackageFragment.updateData(voicePackage, response.getExchange());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // If parsing or sorting throws, every child is updated with a null list and a
                    // null exchange value.
                    dataPackageFragment.updateData(null, null);
                    freeTalkPackageFragment.updateData(null, null);
                    smsPackageFragment.updateData(null, null);
                    voicePackageFragment.updateData(null, null);
                }
            }
        });

    }

    public static SCAllExchangeRewardFragment newInstance(Bundle bundle) {
        SCAllExchangeRewardFragment f = new SCAllExchangeRewardFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Sticky delivery lets an event posted before registration in onStart still arrive; removing
     * it afterwards stops it from being delivered again on the next registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(SCAccountEvent event) {
        if (event != null) {
            event.getEvent();
            EventBus.getDefault().removeStickyEvent(event);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so events are only handled while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
