/*
 * Menu screen with five tappable rows (chat, FAQ, store, fanpage, web) and a back button. The rows
 * all share onClick, which tells them apart by view id. The back button hands control to the host
 * activity.
 */
package com.tallaren.superapp.module.selfcare.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.base.fragment.BaseFragment;

public class SCMoreFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Filled in initView. Each lookup must find its view, because listeners are attached without
     * null checks.
     */
    private View layout_chat, layout_faq, layout_store, layout_fanpage, layout_web, btnBack;

    private void initView(View view) {
        layout_chat = view.findViewById(AppResources.id.layout_chat);
        layout_faq = view.findViewById(AppResources.id.layout_faq);
        layout_store = view.findViewById(AppResources.id.layout_store);
        layout_fanpage = view.findViewById(AppResources.id.layout_fanpage);
        layout_web = view.findViewById(AppResources.id.layout_web);
        btnBack = view.findViewById(AppResources.id.btnBack);
        layout_chat.setOnClickListener(this);
        layout_faq.setOnClickListener(this);
        layout_store.setOnClickListener(this);
        layout_fanpage.setOnClickListener(this);
        layout_web.setOnClickListener(this);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the activity's back handling, not the fragment's own.
                mActivity.onBackPressed();
            }
        });
    }

    public static SCMoreFragment newInstance() {
        return new SCMoreFragment();
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_sc_more;
    }

    @Override
    public String getName() {
        return "SCMoreFragment";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout named by getResIdView; initView then binds the rows
        // to that view.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        initView(v);
        return v;
    }

    /**
     * All five rows share this handler, keyed by their layout ids.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
