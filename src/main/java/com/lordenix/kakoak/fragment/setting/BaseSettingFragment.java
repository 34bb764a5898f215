/*
 * Base for the setting screens, which shares toolbar handling and the ButterKnife lifecycle.
 * onCreateView binds the annotated fields on the view that the superclass returns and only then
 * calls setupViews, so subclasses can use the bound toolbar views there. ButterKnife resolves the
 * binding class for the concrete fragment, whose constructor chains to
 * BaseSettingFragment_ViewBinding. onDestroyView releases those bindings. The back icon, when
 * present, goes to the host activity's back handling.
 */
package com.lordenix.kakoak.fragment.setting;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.SettingActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.tallaren.superapp.R;

public abstract class BaseSettingFragment extends BaseFragment {

    /**
     * Set only when the host is a SettingActivity; with any other host it stays null.
     */
    protected SettingActivity settingActivity;

    @BindView(R.id.icBackToolbar)
    protected AppCompatImageView icBackToolbar;
    @BindView(R.id.txtTitleToolbar)
    protected AppCompatTextView txtTitle;
    @BindView(R.id.icOption)
    protected AppCompatImageView icOptionToolbar;
    @BindView(R.id.appBar)
    protected AppBarLayout appBarLayout;

    /**
     * Held from onCreateView until onDestroyView.
     */
    protected Unbinder unbinder;

    protected ApplicationController application;
    protected Resources resources;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens before setupViews so that fields such as txtTitle are already set when
        // setToolbarTitle is called.
        unbinder = ButterKnife.bind(this, view);
        setupViews(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // application is also set only in this case; subclasses with other hosts assign it
        // themselves.
        if(context instanceof SettingActivity) {
            settingActivity = (SettingActivity)context;
            application = (ApplicationController) settingActivity.getApplicationContext();
        }
        resources = getResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is nulled after use so that a second onDestroyView does not unbind twice,
        // which would throw.
        if(unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract void setupViews(View view);

    /**
     * txtTitle is an optional binding, so layouts without a title view make this a no-op.
     */
    public void setToolbarTitle(int resId) {
        if(txtTitle == null)
            return;
        txtTitle.setText(resId);
    }

    @OnClick(R.id.icBackToolbar)
    @Optional
    public void onClickView(View view){
        if(view.getId() == R.id.icBackToolbar) {
            if(getActivity() != null) {
                getActivity().onBackPressed();
            }
        }
    }
}
