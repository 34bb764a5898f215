/*
 * Support menu with five rows: chat, FAQ, store, fan page and website. All five rows share one
 * onClick handler, which dispatches on the view id. The three web rows call ServerConfig.prepare
 * and then open a fixed address through ServerConfig.openUrl. The store row calls the host
 * activity's openStore, and the back button hands control to the activity.
 */
package com.lordenix.kakoak.module.selfcare.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.module.selfcare.TabSelfCareActivity;
import com.lordenix.kakoak.module.selfcare.utils.SelfCareUtils;
import com.tallaren.superapp.R;

public class SCMoreFragment extends BaseFragment implements View.OnClickListener {

    private View chatLayout, faqLayout, storeLayout, fanpageLayout, webLayout, backButton;

    public static SCMoreFragment newInstance() {
        SCMoreFragment f = new SCMoreFragment();
        return f;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sc_more;
    }

    @Override
    public String getTitle() {
        return "SCMoreFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        initViews(rootView);

        return rootView;
    }

    private void initViews(View rv) {
        chatLayout = rv.findViewById(R.id.layout_chat);
        faqLayout = rv.findViewById(R.id.layout_faq);
        storeLayout = rv.findViewById(R.id.layout_store);
        fanpageLayout = rv.findViewById(R.id.layout_fanpage);
        webLayout = rv.findViewById(R.id.layout_web);
        backButton = rv.findViewById(R.id.btnBack);

        // The back button is left out here; it has its own listener, so it never reaches onClick.
        chatLayout.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
        storeLayout.setOnClickListener(this);
        fanpageLayout.setOnClickListener(this);
        webLayout.setOnClickListener(this);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Any id other than the five rows falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.layout_chat:
                SelfCareUtils.openChat(activity);
                break;
            case R.id.layout_faq:
                // prepare runs before every openUrl call, on each tap, not once when the screen is
                // created.
                ServerConfig.prepare(activity);
                ServerConfig.openUrl((ApplicationController) activity.getApplication(), activity, "https://www.telco.example/support/faqs");
                break;
            case R.id.layout_store:
                ((TabSelfCareActivity)activity).openStore(null);
                break;
            case R.id.layout_fanpage:
                ServerConfig.prepare(activity);
                ServerConfig.openUrl((ApplicationController) activity.getApplication(), activity, "https://www.facebook.com/telcoexample");
                break;
            case R.id.layout_web:
                ServerConfig.prepare(activity);
                ServerConfig.openUrl((ApplicationController) activity.getApplication(), activity, "https://www.telco.example");
                break;
        }
    }
}
