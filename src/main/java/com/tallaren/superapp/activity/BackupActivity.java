/*
 * Hosts the backup settings screen. onCreate makes the window draw edge to edge under a
 * transparent status bar and opens the app's private preferences and the application controller.
 * It adds a BackupFragment only on a fresh start, because after a recreation the fragment manager
 * restores the existing one. The activity keeps a reference to the fragment it added, so the back
 * key can be ignored while that fragment reports a backup in progress.
 */
package com.tallaren.superapp.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.fragment.setting.BackupFragment;

public class BackupActivity extends BaseSlidingFragmentActivity {

    private final String TAG = BackupActivity.class.getSimpleName();
    SharedPreferences mPref;
    ApplicationController mApplication;
    /**
     * Set only by displayBackupFragment, so after a recreation it stays null and the check in
     * onBackPressed does not hold back the key.
     */
    private BackupFragment mBackUpFragment;

    private void setWindowFlag(final int bits, boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) winParams.flags |= bits;
        else winParams.flags &= ~bits;
        win.setAttributes(winParams);
    }

    public void displayBackupFragment() {
        mBackUpFragment = BackupFragment.newInstance();
        executeFragmentTransaction(mBackUpFragment, AppResources.id.fragment_container, false, true);
    }

    @Override
    public void onBackPressed() {
        // a running backup must not be interrupted
        if (mBackUpFragment != null && mBackUpFragment.isBackupInProgress())
            return;
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_setting_v5);
        Window window = getWindow();
        // Without this flag the window does not draw the status bar colour set on the next line.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        if (mPref == null)
            mPref = getSharedPreferences("com.viettel.reeng.app", MODE_PRIVATE);

        mApplication = (ApplicationController) getApplicationContext();

        if (savedInstanceState == null) {
            displayBackupFragment();
        }
    }


    @Override
    protected void onDestroy() {
        mBackUpFragment = null;
        super.onDestroy();
    }
}
