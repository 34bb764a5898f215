/*
 * Home screen of the module. Each time its view is created, it asks the API for the balance and
 * posts the balance and phone number on the default EventBus as a UmoneyPhoneEvent. The tab
 * activity subscribes to that event and writes it into its header. Because the request runs on
 * every view creation, coming back to home refreshes the header. The one tappable row opens the
 * mobile screen (id 4) through the hosting activity.
 */
package com.lordenix.kakoak.module.sc_umoney.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.api.callback.ApiCallback;
import com.lordenix.kakoak.module.sc_umoney.event.UmoneyPhoneEvent;
import com.lordenix.kakoak.module.sc_umoney.api.UmoneyApi;
import com.lordenix.kakoak.module.sc_umoney.api.model.UmoneyItem;
import com.lordenix.kakoak.module.sc_umoney.api.response.UmoneyInquiryResponse;
import com.lordenix.kakoak.module.sc_umoney.main_umoney.TabUmoneyActivity;
import com.tallaren.superapp.R;

import org.greenrobot.eventbus.EventBus;

public class HomeUmoneyFragment extends Fragment {
    LinearLayout mobileLayout;
    TabUmoneyActivity activity;
    UmoneyApi umoneyApi;

    /**
     * The bundle is empty and nothing reads it; it exists only so getArguments() is non-null.
     */
    public static HomeUmoneyFragment newInstance() {
        Bundle args = new Bundle();
        HomeUmoneyFragment fragment = new HomeUmoneyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sc_umoney_home, container, false);
        activity = (TabUmoneyActivity) getActivity();
        bindViews(rootView);
        fetchBalance();
        setListeners();

        return rootView;

    }

    private void fetchBalance() {
        umoneyApi = new UmoneyApi(ApplicationController.getInstance());
        umoneyApi.inquireBalance(new ApiCallback() {
            @Override
            public void onSuccess(String msg) throws Exception {
                // Both values start empty, so a missing key still posts an event with an empty
                // part. With balance "5000" and no phone item, the header reads "5000 -  Kip".
                String phoneNumber = "", balance = "";
                UmoneyInquiryResponse umoneyInquiryResponse = new Gson().fromJson(msg, UmoneyInquiryResponse.class);
                // Requires code 200 and non-null data; any other response posts nothing and leaves
                // the header as it was.
                if (umoneyInquiryResponse != null && umoneyInquiryResponse.getCode() == 200 && umoneyInquiryResponse.getData() != null) {
                    // An empty item list also posts nothing, so the header never shows a pair of
                    // empty values.
                    if (umoneyInquiryResponse.getData().getItems().size() > 0) {
                        for (UmoneyItem itemsBean : umoneyInquiryResponse.getData().getItems()) {
                            // Keys are matched ignoring case. A repeated key keeps its last value.
                            if (itemsBean.getKey().equalsIgnoreCase("balance")) {
                                balance = itemsBean.getValue();
                            } else if (itemsBean.getKey().equalsIgnoreCase("phoneNumber")) {
                                phoneNumber = itemsBean.getValue();
                            }
                        }
                        // The post is made from the callback. The activity's subscriber runs on
                        // the main thread, so it may update views whatever thread this runs on.
                        EventBus.getDefault().post(new UmoneyPhoneEvent(balance, phoneNumber));
                    }
                }
            }

            @Override
            public void onError(String s) {
                super.onError(s);
                // The toast uses the application context, so it does not depend on this fragment's
                // view.
                Toast.makeText(ApplicationController.getInstance(), getString(R.string.e601_error_but_undefined), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void bindViews(View rootView) {
        mobileLayout = rootView.findViewById(R.id.ll_mobile);

    }

    private void setListeners() {
        mobileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the context type before casting, so a click while the fragment is
                // detached or hosted elsewhere does nothing.
                if (getContext() instanceof TabUmoneyActivity)
                    ((TabUmoneyActivity) getContext()).switchFragment(4, null, false);
            }
        });
    }
}
