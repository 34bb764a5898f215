/*
 * A settings fragment that inflates the message-settings layout and keeps the host activity,
 * application, user account and settings manager. onAttach runs before onCreate, so the activity
 * and the account are set first. The SettingsManager instance is then fetched from the application
 * context in onCreate. onClick acts only on the back-button id, which it passes to the activity's
 * back handling.
 */
package com.lordenix.kakoak.fragment.setting;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordenix.kakoak.activity.SettingActivity;
import com.lordenix.kakoak.api.SettingsManager;
import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.app.ApplicationController;
import com.tallaren.superapp.R;

public class MessageSettingFragment extends Fragment implements View.OnClickListener {
    private final String TAG = MessageSettingFragment.class.getSimpleName();
    private SettingActivity activity;
    private ApplicationController app;

    private UserAccount messageSettings;
    private SettingsManager settingsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsManager = SettingsManager.getInstance(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_setting_message, container, false);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Requires a SettingActivity host; any other host throws ClassCastException here.
        this.activity = (SettingActivity) activity;
        // The application context is cast to ApplicationController, so the app must run with that
        // application class.
        app = (ApplicationController) this.activity.getApplicationContext();
        messageSettings = app.getUserAccount();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        // Any id other than the back button goes to default and does nothing.
        switch (v.getId()) {
            case R.id.ab_back_btn:
                activity.onBackPressed();
                break;
            default:
                break;
        }
    }
}
