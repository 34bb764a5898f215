/*
 * Settings screen for account actions. The host activity, cast to
 * SettingFragment.OnFragmentSettingListener in onAttach, receives the lock-app, backup and
 * hidden-chat requests and the logout. Clicks reach onViewClicked through ButterKnife's @OnClick
 * binding, which switches on the view id. The deactivate-account row opens a confirmation dialog:
 * its positive button logs out, and its negative button opens the backup deep link instead.
 */
package com.tallaren.superapp.fragment.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

import dm.LogUtil;

import pd.DeepLinkHelper;

public class AccountSettingFragment extends BaseSettingFragment {
    private static final String TAG = "AccountSettingFragment";

    /**
     * Checked for null before each use, so a click that arrives while it is unset does nothing.
     */
    private SettingFragment.OnFragmentSettingListener settingListener;

    @BindView(R.id.setting_backup)
    LinearLayoutCompat settingBackup;
    @BindView(R.id.setting_deactive_account)
    LinearLayoutCompat settingDeactiveAccount;
    @BindView(R.id.setting_hide_thread_chat)
    LinearLayoutCompat settingHideThreadChat;

    @Override
    protected void setupViews(View view) {
        // The backup and hide-chat rows are forced visible whatever the layout says; the
        // deactivate row keeps its layout visibility.
        settingBackup.setVisibility(View.VISIBLE);
        settingHideThreadChat.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.settingLockApp, R.id.setting_deactive_account, R.id.setting_hide_thread_chat, R.id.setting_backup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settingLockApp:
                if (settingListener != null)
                    settingListener.openLockApp();
                break;
            case R.id.setting_deactive_account:
                // Passes the base class's activity field, not the clicked view's context.
                showLogoutDialog(activity);
                break;
            case R.id.setting_backup:
                if (settingListener != null)
                    settingListener.openBackup();
                break;
            case R.id.setting_hide_thread_chat:
                if (settingListener != null)
                    settingListener.openHideThreadChat();
                break;
            default:
                break;
        }
    }

    public void showLogoutDialog(SettingActivity context) {
        DialogConfirm popupConfirm = DialogConfirm.newInstance(getString(R.string.logout),
                getString(R.string.logout_body), 0, R.string.logout, R.string.bk_backup);
        popupConfirm.setListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void onPositiveClick() {
                if (settingListener != null) {
                    settingListener.onLogout();
                }
            }

            @Override
            public void onNegativeClick(int which) {
                // The negative button does not just dismiss: it sends the user to backup through
                // the app's deep-link handler instead of logging out.
                DeepLinkHelper.getInstance().handleDeepLink(AccountSettingFragment.this.activity, "kakoak://backup");
            }
        });
        // Shown through the child fragment manager so the dialog belongs to this fragment; the tag
        // is empty.
        popupConfirm.show(getChildFragmentManager(), "");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the shared toolbar title to the account string once the host activity exists.
        setToolbarTitle(R.string.title_account);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Fails fast at attach time: a host that does not implement the listener is logged and
            // rethrown with a clearer message, so the fragment never runs with the wrong host.
            settingListener = (SettingFragment.OnFragmentSettingListener) context;
        } catch (ClassCastException e) {
            LogUtil.d(TAG, "ClassCastException", e);
            throw new ClassCastException(context.toString() + " must implement OnFragmentSettingListener");
        }
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_setting_v5;
    }
}
