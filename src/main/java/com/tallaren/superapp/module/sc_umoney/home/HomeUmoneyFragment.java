/*
 * Home screen of the UMoney module. onCreateView binds a mobile entry that asks the host
 * TabUmoneyActivity for its mobile screen, and it starts a balance request. The request's result
 * is not shown in this fragment: it is posted as a HomeUmoneyEvent, which TabUmoneyActivity
 * displays in its header. Each creation of the view issues a new request.
 */
package com.tallaren.superapp.module.sc_umoney.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.module.sc_umoney.event.HomeUmoneyEvent;
import com.tallaren.superapp.module.sc_umoney.main_umoney.TabUmoneyActivity;
import com.tallaren.superapp.module.sc_umoney.network.UMoneyApi;
import com.tallaren.superapp.module.sc_umoney.network.model.FieldMap;
import com.tallaren.superapp.module.sc_umoney.network.response.FieldMapResponse;

import org.greenrobot.eventbus.EventBus;

public class HomeUmoneyFragment extends Fragment {
    LinearLayout llMobile;
    UMoneyApi uMoneyApi;
    TabUmoneyActivity activity;

    private void initEvent() {
        llMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof check keeps the click from throwing under another host; type 4
                // opens MobileUmoneyFragment.
                if (getContext() instanceof TabUmoneyActivity) {
                    ((TabUmoneyActivity) getContext()).showFragment(4, null, false);
                }
            }
        });
    }

    private void initView(View view) {
        llMobile = view.findViewById(AppResources.id.ll_mobile);
    }

    private void loadData() {
        // A new UMoneyApi is built on the application context for every load.
        uMoneyApi = new UMoneyApi(ApplicationController.self());
        uMoneyApi.getUmoneyBalance(new HttpCallBack() {
            @Override
            public void onFailure(String errorMessage) {
                super.onFailure(errorMessage);
                Toast.makeText(ApplicationController.self(), getString(AppResources.string.e601_error_but_undefined), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String response) throws Exception {
                FieldMapResponse fieldMapResponse = new Gson().fromJson(response, FieldMapResponse.class);
                // Only a code-200 response with a non-empty field list produces an event. Any
                // other response is dropped without a message, so the header keeps whatever text
                // it had before.
                if (fieldMapResponse != null && fieldMapResponse.getCode() == 200 && fieldMapResponse.getData() != null && fieldMapResponse.getData().getFieldMap().size() > 0) {
                    String balance = "";
                    String sdt = "";
                    // Fields that are missing stay as empty strings. For example, a response with
                    // balance 1200 and no phoneNumber gives a header of " - 1200 Kip".
                    for (FieldMap fieldMap : fieldMapResponse.getData().getFieldMap()) {
                        if (fieldMap.getFieldName().equalsIgnoreCase("balance")) {
                            balance = fieldMap.getValue();
                        } else if (fieldMap.getFieldName().equalsIgnoreCase("phoneNumber")) {
                            sdt = fieldMap.getValue();
                        }
                    }
                    // TabUmoneyActivity.onEvent receives this on the main thread, but only while
                    // that activity is registered between onStart and onStop.
                    EventBus.getDefault().post(new HomeUmoneyEvent(balance, sdt));
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.fragment_sc_umoney_home, container, false);
        activity = (TabUmoneyActivity) getActivity();
        initView(view);
        loadData();
        initEvent();
        return view;
    }

    public static HomeUmoneyFragment newInstance() {
        // Starts with an empty bundle because the home screen reads no arguments.
        Bundle args = new Bundle();
        HomeUmoneyFragment homeUmoneyFragment = new HomeUmoneyFragment();
        homeUmoneyFragment.setArguments(args);
        return homeUmoneyFragment;
    }
}
