/*
 * Hosts a chain of AVNO screens in one fragment container. The launch intent's "data" extra and
 * the account manager's AVNO flag choose the first screen. Detail screens are then stacked over it
 * through addFragmentWithAnim. The "call_back" extra is read once and handed only to the
 * available-number list. When an OK result for request code 45 arrives, whichever tracked fragment
 * is visible reloads its data.
 */
package com.lordenix.kakoak.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.avno.AvnoPackage;
import com.lordenix.kakoak.database.model.avno.FeedModelParser;
import com.lordenix.kakoak.fragment.avno.AVNOFragment;
import com.lordenix.kakoak.fragment.avno.CalloutGlobalFragment;
import com.lordenix.kakoak.fragment.avno.ListNumberAvailableFragment;
import com.lordenix.kakoak.fragment.avno.PackageAVNODetailFragment;
import com.lordenix.kakoak.fragment.avno.PreSelectNumberAVNOFragment;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class AVNOActivity extends BaseSlidingFragmentActivity {

    private static final String logTag = AVNOActivity.class.getSimpleName();

    private CalloutGlobalFragment calloutFragment;
    private AVNOFragment avnoFragment;
    /**
     * Defaults to 0 when the launch intent has no "call_back" extra; it is read only by
     * showNumberList.
     */
    private int callBackCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug(logTag, " onCreate ... ");
        super.onCreate(savedInstanceState);
        ApplicationController app = (ApplicationController) getApplicationContext();
        callBackCode = getIntent().getIntExtra("call_back", 0);
        int sourceCall = getIntent().getIntExtra("data", 0);
        setContentView(R.layout.activity_detail);
        setStatusBarBackground(true);
        findViewById(R.id.tool_bar).setVisibility(View.GONE);

        // Example: data=0 with the flag on opens AVNOFragment, and data=2 opens the number list.
        // Any other value, including 0 with the flag off, falls through to the callout screen.
        if (sourceCall == 0 && app.getAccountManager().isAvnoEnabled()) {
            onInviteRequested();
        } else if (sourceCall == 2) {
            showNumberList(false);
        } else {
            onToggleScreen();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a fragment that is currently visible reloads. After showNumberList neither field
        // may be set, and then the result changes nothing.
        if (resultCode == RESULT_OK && requestCode == 45) {
            if (avnoFragment != null && avnoFragment.isVisible()) {
                avnoFragment.loadData();
            } else if (calloutFragment != null && calloutFragment.isVisible()) {
                calloutFragment.loadAvnoData();
            }
        }
    }

    /**
     * onCreate passes false here; isAdd is forwarded unchanged as replaceFragment's third
     * argument.
     */
    public void showNumberList(boolean isAdd) {
        replaceFragment(ListNumberAvailableFragment.newInstance(callBackCode), R.id.fragment_container, isAdd, false);
    }

    public void onToggleScreen() {
        // The new instance is kept so that onActivityResult can ask it to reload after a result.
        calloutFragment = CalloutGlobalFragment.newInstance();
        replaceFragment(calloutFragment, R.id.fragment_container, false, false);
    }

    public void onInviteRequested() {
        avnoFragment = AVNOFragment.newInstance();
        replaceFragment(avnoFragment, R.id.fragment_container, false, false);
    }

    /**
     * Unlike the two root screens, these detail screens go through addFragmentWithAnim and are not
     * stored in fields, so result handling never reaches them.
     */
    public void showPreSelectNumber(ArrayList<FeedModelParser> phoneNumbers) {
        addFragmentWithAnim(PreSelectNumberAVNOFragment.newInstance(phoneNumbers), R.id.fragment_container, true, false);
    }

    public void showPackageDetail(AvnoPackage pkg) {
        addFragmentWithAnim(PackageAVNODetailFragment.newInstance(pkg), R.id.fragment_container, true, false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public static class AvnoPlaceholder {

    }
}
