/*
 * Hosts a backup settings screen in one fragment container, and ignores Back while that fragment
 * reports a backup in progress. onCreate inflates the layout, opens app-private preferences and
 * gets the application controller. It adds the fragment only on a fresh start.
 */
package com.lordenix.kakoak.activity;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.fragment.setting.BackupFragment;
import com.tallaren.superapp.R;

public class BackupActivity extends BaseSlidingFragmentActivity {

    private final String tag = BackupActivity.class.getSimpleName();
    private BackupFragment backupFragment;
    SharedPreferences preferences;
    ApplicationController appController3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_v5);
        setStatusBarBackground(true);
        if (preferences == null) {
            preferences = getSharedPreferences("com.viettel.reeng.app", MODE_PRIVATE);
        }
        appController3 = (ApplicationController) getApplicationContext();
        // A restored instance skips this, so the fragment the fragment manager restored is kept
        // rather than replaced.
        if (savedInstanceState == null) {
            onToggleScreen();
        }
    }

    public void onToggleScreen() {
        backupFragment = BackupFragment.newInstance();
        replaceFragment(backupFragment, R.id.fragment_container, false, true);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a backup runs. With no fragment reference, the default back
        // handling applies.
        if (backupFragment != null && backupFragment.isBackupRunning()) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        backupFragment = null;
        super.onDestroy();
    }

}
