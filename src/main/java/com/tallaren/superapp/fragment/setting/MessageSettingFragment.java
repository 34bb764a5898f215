/*
 * Shows the message settings screen for SettingActivity. onAttach keeps the host activity, the
 * application and its ReengAccountBusiness, and onCreate obtains the SettingBusiness singleton.
 * onCreateView inflates the settings layout and returns it.
 */
package com.tallaren.superapp.fragment.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.ui.EllipsisTextView;

public class MessageSettingFragment extends Fragment implements View.OnClickListener {
    private final String TAG = MessageSettingFragment.class.getSimpleName();
    private ImageView mImgBack;
    private TextView mTvwTitle;
    private SettingActivity mParentActivity;
    private ApplicationController mApplication;
    private SettingBusiness mSettingBusiness;
    private ReengAccountBusiness accountBusiness;
    private final static int REQUEST_SELECT_SOUND = 10;


    /**
     * Installs the ab_detail layout as the activity's custom toolbar, hides its more button,
     * titles it with the message-settings string and keeps the back button. The toolbar view is
     * inflated with no parent, so its own root layout parameters are not applied.
     */
    private void findComponentViews(View rootView, LayoutInflater inflater, ViewGroup container) {
        mParentActivity.setCustomViewToolBar(inflater.inflate(AppResources.layout.ab_detail, null));
        View mActionBarView = mParentActivity.getToolBarView();

        // update UI abActionBar
        ImageView mImgRadio = (ImageView) mActionBarView.findViewById(AppResources.id.ab_more_btn);
        mImgRadio.setVisibility(View.GONE);
        // The title view in ab_detail must be an EllipsisTextView, or this cast throws.
        mTvwTitle = (EllipsisTextView) mActionBarView.findViewById(AppResources.id.ab_title);
        mTvwTitle.setText(mParentActivity.getResources().getString(AppResources.string.setting_message));
        mImgBack = (ImageView) mActionBarView.findViewById(AppResources.id.ab_back_btn);
    }

    public static MessageSettingFragment newInstance() {
        return new MessageSettingFragment();
    }

    public MessageSettingFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mParentActivity = (SettingActivity) activity;
        // The application context is cast to ApplicationController, so the app must use that
        // Application class.
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        accountBusiness = mApplication.getReengAccountBusiness();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The singleton is obtained with the application context, so it does not hold on to this
        // activity.
        mSettingBusiness = SettingBusiness.getInstance(getActivity().getApplicationContext());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, because the fragment manager adds the
        // returned view to the container itself.
        View rootView = inflater.inflate(AppResources.layout.fragment_setting_message, container, false);
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back button is handled; it delegates to the activity's back handling,
        // and clicks on any other view are ignored.
        if (view.getId() == AppResources.id.ab_back_btn) {
            mParentActivity.onBackPressed();
        }
    }

}
