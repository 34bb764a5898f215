/*
 * Shows the outcome of the account lookup that the hosting activity passes in: a description line
 * and one button whose label and action depend on the result code. The arguments carry "code_info"
 * and "desc_info". Code 10116 labels the button "register" and opens the registration screen (id
 * 2) through the activity's switchFragment. Any other code labels it "ok" and closes the activity.
 * onCreateView binds the views before bindData, because bindData writes into them.
 */
package com.lordenix.kakoak.module.sc_umoney.check_register;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.listener.SafeClickListener;
import com.lordenix.kakoak.module.sc_umoney.api.UmoneyApi;
import com.lordenix.kakoak.module.sc_umoney.main_umoney.TabUmoneyActivity;
import com.tallaren.superapp.R;

public class CheckRegisterUMoneyFragment extends Fragment {

    TextView titleText, registerText;

    TabUmoneyActivity activity;
    /**
     * Defaults to 0, so without arguments a click takes the finish branch.
     */
    private int resultCode = 0;
    private String descInfo = "";
    UmoneyApi umoneyApi;

    public static CheckRegisterUMoneyFragment newInstance(Bundle bundle) {
        CheckRegisterUMoneyFragment fragment = new CheckRegisterUMoneyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sc_umoney_check_register, container, false);
        activity = (TabUmoneyActivity) getActivity();
        bindViews(rootView);
        bindData();
        setListeners();
        return rootView;
    }

    private void bindData() {
        umoneyApi = new UmoneyApi(ApplicationController.getInstance());
        // With no arguments both texts keep their layout defaults and resultCode stays 0.
        if (getArguments() != null) {
            resultCode = getArguments().getInt("code_info", 0);
            descInfo = getArguments().getString("desc_info", "");

            // Both branches show the same description; only the button label differs.
            if (resultCode == 10116) {
                registerText.setText(activity.getString(R.string.register));
                titleText.setText(descInfo);
            } else {
                registerText.setText(activity.getString(R.string.ok));
                titleText.setText(descInfo);
            }
        }
    }

    private void bindViews(View rootView) {
        registerText = rootView.findViewById(R.id.tv_register);
        titleText = rootView.findViewById(R.id.tv_title);
    }

    private void setListeners() {
        registerText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Uses the same test as bindData, so the button's label and its action always
                // agree.
                if (resultCode == 10116) {
                    activity.switchFragment(2, null, false);
                } else {
                    activity.finish();
                }

            }
        });
    }

}
