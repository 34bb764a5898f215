/*
 * Base for setting screens that binds the shared toolbar views from the root view returned by
 * BaseFragment, then calls the subclass's initView. Because initView runs after the toolbar is
 * bound, a subclass can set its title there. The back button listener is set after initView, so it
 * replaces any listener a subclass put on icBackToolbar.
 */
package com.tallaren.superapp.fragment.setting;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.fragment.BaseFragment;

public abstract class BaseSettingFragment extends BaseFragment {

    public BaseSettingFragment() {
    }

    protected AppCompatImageView icBackToolbar;

    protected AppCompatTextView txtTitle;

    protected AppCompatImageView icOptionToolbar;

    protected SettingActivity mParentActivity;

    protected ApplicationController mApplication;

    protected AppBarLayout appBarLayout;

    protected Resources resources;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host and application are stored only for a SettingActivity host, while resources are
        // always taken.
        if (context instanceof SettingActivity) {
            this.mParentActivity = (SettingActivity) context;
            this.mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        }

        resources = getResources();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain icBackToolbar, because the listener is set on it below without a
        // null check.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        icBackToolbar = rootView.findViewById(R.id.icBackToolbar);
        txtTitle = rootView.findViewById(R.id.txtTitleToolbar);
        icOptionToolbar = rootView.findViewById(R.id.icOption);
        appBarLayout = rootView.findViewById(R.id.appBar);
        initView(rootView);
        icBackToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called once per view creation with the root view, after the toolbar fields are assigned.
     */
    protected abstract void initView(View view);

    @Override
    public void setTitle(String title) {
        if (txtTitle != null) {
            txtTitle.setText(title);
        }
    }

    /**
     * Takes a string resource id and is likewise ignored when the title view is missing.
     */
    public void setTitle(int id) {
        if (txtTitle != null) {
            txtTitle.setText(id);
        }
    }

}
