/*
 * Hosts a set of fragments in one container and picks the first in onCreate from the FRAGMENT_DATA
 * intent extra. The navigate methods then swap fragments or stack new ones on top. Two of the
 * fragments are kept in fields so that a successful result for request code 45 can tell whichever
 * one is visible to reload its data. The CALL_BACK_SUCCESS extra is read once and passed on to the
 * number-list fragment.
 */
package com.tallaren.superapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.avno.ItemInfo;
import com.tallaren.superapp.database.model.avno.PackageAVNO;
import com.tallaren.superapp.fragment.avno.AVNOFragment;
import com.tallaren.superapp.fragment.avno.CalloutGlobalFragment;
import com.tallaren.superapp.fragment.avno.ListNumberAvailableFragment;
import com.tallaren.superapp.fragment.avno.PackageAVNODetailFragment;
import com.tallaren.superapp.fragment.avno.PreSelectNumberAVNOFragment;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class AVNOActivity extends BaseSlidingFragmentActivity {
    private static final String TAG = "AVNOActivity";
    private AVNOFragment mFragmentAVNO;
    private CalloutGlobalFragment mFragmentAVNOManagerV3;
    /**
     * Read from the launching intent in onCreate; it is 0 when the extra is absent.
     */
    private int callBackSuccess;

    /**
     * Values of FRAGMENT_DATA; FRAGMENT_MANAGER_CALLOUT is never compared directly, since any
     * value other than 0 or 2 opens the callout fragment.
     */
    public static final int FRAGMENT_AVNO = 0;
    public static final int FRAGMENT_MANAGER_CALLOUT = 1;
    public static final int FRAGMENT_LIST_NUMBER = 2;
    public static final int FINISH_ACTIVITY = 1;
    public static final String FRAGMENT_DATA = "data";
    public static final String CALL_BACK_SUCCESS = "call_back";

    public void navigateToAVNOFragment() {
        // The instance is kept so onActivityResult can refresh it; the third argument is false, so
        // no back-stack entry is made.
        mFragmentAVNO = AVNOFragment.newInstance();
        executeFragmentTransaction(mFragmentAVNO, AppResources.id.fragment_container, false, false);
    }

    public void navigateToPackageAVNOFragment(PackageAVNO obj) {
        Fragment fragment = PackageAVNODetailFragment.newInstance(obj);
        // Uses the add transaction with the back-stack flag set, so back returns to the screen
        // beneath.
        executeAddFragmentTransaction(fragment, AppResources.id.fragment_container, true, false);
    }

    public void navigateToListNumberAvailable(boolean isAddBackStack) {
        // Receives the callBackSuccess value stored in onCreate.
        Fragment fragment = ListNumberAvailableFragment.newInstance(callBackSuccess);
        executeFragmentTransaction(fragment, AppResources.id.fragment_container, isAddBackStack, false);
    }

    public void navigateToPreSelectNumberAVNOFragment(ArrayList<ItemInfo> listIdMsisdn) {
        Fragment fragment = PreSelectNumberAVNOFragment.newInstance(listIdMsisdn);
        executeAddFragmentTransaction(fragment, AppResources.id.fragment_container, true, false);
    }

    public void navigateToManagerCallout() {
        // Kept in a field for the same refresh path as mFragmentAVNO.
        mFragmentAVNOManagerV3 = CalloutGlobalFragment.newInstance();
        executeFragmentTransaction(mFragmentAVNOManagerV3, AppResources.id.fragment_container, false, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 45 reloads data, and only for a fragment that
        // exists and is visible; the AVNO fragment is checked first, so if both were visible only
        // it reloads.
        if (resultCode == RESULT_OK && requestCode == 45
                && mFragmentAVNO != null && mFragmentAVNO.isVisible()) {
            mFragmentAVNO.getDataAVNO();
        } else if (resultCode == RESULT_OK && requestCode == 45
                && mFragmentAVNOManagerV3 != null && mFragmentAVNOManagerV3.isVisible()) {
            mFragmentAVNOManagerV3.getDataAVNO();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, " onCreate ... ");
        super.onCreate(savedInstanceState);
        ApplicationController mApp = (ApplicationController) getApplicationContext();
        // Both extras default to 0, so an intent without FRAGMENT_DATA opens the AVNO screen when
        // AVNO is enabled.
        callBackSuccess = getIntent().getIntExtra(CALL_BACK_SUCCESS, 0);
        int data = getIntent().getIntExtra(FRAGMENT_DATA, 0);
        Window w = getWindow();
        // Drawing system bar backgrounds lets the transparent status bar colour take effect, and
        // the fullscreen layout flag lets content extend beneath it.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(AppResources.layout.activity_detail);
        View toolBar = findViewById(AppResources.id.tool_bar);
        toolBar.setVisibility(View.GONE);
        // With data 0 but AVNO disabled for the account, control falls through to the callout
        // fragment, not to the number list.
        if (data == FRAGMENT_AVNO && mApp.getReengAccountBusiness().isAvnoEnable()) {
            navigateToAVNOFragment();
        } else if (data == FRAGMENT_LIST_NUMBER) {
            navigateToListNumberAvailable(false);
        } else {
            navigateToManagerCallout();
        }
    }

    public static class AVNOManagerMessage {
    }
}
