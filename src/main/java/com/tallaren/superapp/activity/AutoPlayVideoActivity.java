/*
 * Plays a feed's videos in a list fragment and lays a full-screen video fragment over it when the
 * device goes landscape. onForceFullScreen and onCloseFullScreen lock the orientation and set
 * flags. An orientation listener, enabled between onResume and onPause, then unlocks back to
 * sensor mode once the device is turned to match, unless system auto-rotate is off.
 * onConfigurationChanged adds or removes the full-screen fragment, except after
 * onSaveInstanceState. Back and media completion both leave full screen through
 * checkAndRemoveFullScreen, while AutoPlayManager is paused, resumed and released with the
 * activity.
 */
package com.tallaren.superapp.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.widget.FrameLayout;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.fragment.onmedia.AutoPlayFullVideoFragment;
import com.tallaren.superapp.fragment.onmedia.AutoPlayListVideoFragment;
import com.tallaren.superapp.ui.autoplay.AutoPlayManager;
import com.tallaren.superapp.util.Log;

public class AutoPlayVideoActivity extends BaseSlidingFragmentActivity
        implements AutoPlayListVideoFragment.OnFragmentInteractionListener,
        AutoPlayFullVideoFragment.OnFragmentInteractionListener {
    private static final String TAG = "AutoPlayVideoActivity";
    private FeedBusiness mFeedBusiness;
    private ApplicationController mApplication;
    private FeedModelOnMedia mFeed;
    private FrameLayout rootView;
    private AutoPlayFullVideoFragment fullVideoFragment;
    /**
     * Set while a landscape lock requested through onForceFullScreen waits for the device to be
     * turned; cleared on unlock.
     */
    private boolean isForceFullScreen = false;
    private boolean isForceMiniScreen = false;
    private boolean isForceOrientation = false;// check cho phep xoay tu dong hay ko
    /**
     * True from onSaveInstanceState until the next onResume; configuration changes in that window
     * add or remove no fragment.
     */
    private boolean isSaveInstance = false;
    private OrientationEventListener myOrientationEventListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_auto_play);
        mApplication = (ApplicationController) getApplicationContext();
        mFeedBusiness = mApplication.getFeedBusiness();
        rootView = (FrameLayout) findViewById(AppResources.id.fragment_container);
        getData(savedInstanceState);
        displayListVideoFragment();
        // The listener acts only while a forced orientation is pending.
        myOrientationEventListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (isForceOrientation) {
                    checkAndResetForceOrientation(orientation);
                }
            }
        };
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged: " + newConfig.orientation + " - " + isSaveInstance);
        // Skipping here keeps fragment transactions from being committed after state has been
        // saved.
        if (isSaveInstance) {
            return;
        }
        // Any orientation other than landscape, including undefined, removes the full-screen
        // fragment.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            displayFullVideoFragment();
        } else {
            removeFullVideoFragment();
        }
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onForceFullScreen() {
        isForceFullScreen = true;
        isForceMiniScreen = false;
        isForceOrientation = true;
        // The landscape request leads to onConfigurationChanged adding the full-screen fragment;
        // the flags make the listener wait for a physical turn before unlocking.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCloseFullScreen() {
        isForceMiniScreen = true;
        isForceFullScreen = false;
        isForceOrientation = true;
        // The portrait lock leads onConfigurationChanged to remove the full-screen fragment.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void displayListVideoFragment() {
        AutoPlayListVideoFragment listVideoFragment = AutoPlayListVideoFragment.newInstance(mFeed);
        executeFragmentTransaction(listVideoFragment, AppResources.id.fragment_container, false, false);
    }

    private void checkAndResetForceOrientation(int orientation) {
        // With system auto-rotate off the lock stays and the flags remain set, so this check
        // repeats on every sensor event.
        if (isLockRotate()) {
            return;
        }
        if (isForceFullScreen) {
            // Unlocks only within 10 degrees of either landscape position: 85 unlocks, 75 does
            // not.
            if ((orientation > 80 && orientation < 100) || (orientation > 260 && orientation < 280)) {
                Log.d(TAG, "rotate LANDSCAPE");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                isForceOrientation = false;
                isForceFullScreen = false;
            }
        } else if (isForceMiniScreen) {
            // Upright range is 0 to 9 or 351 to 360 degrees; the unknown reading of -1 fails the
            // >= 0 test.
            if ((orientation >= 0 && orientation < 10) || (orientation > 350
                    && orientation <= 360)) {
                Log.d(TAG, "rotate PORTRAIT");
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                isForceOrientation = false;
                isForceMiniScreen = false;
            }
        } else {
            // No direction is pending, so the listener stops checking.
            isForceOrientation = false;
        }
    }

    private void displayFullVideoFragment() {
        Log.d(TAG, "displayFullVideoFragment[]");
        // The null check stops a second full-screen fragment being added if landscape is reported
        // twice.
        if (fullVideoFragment == null) {
            fullVideoFragment = AutoPlayFullVideoFragment.newInstance();
            // Added with a tag over the list fragment rather than replacing it, so the list stays
            // underneath.
            executeAddFragmentTransaction(fullVideoFragment, AppResources.id.fragment_container, "fullVideoFragment");
            hideStatusBar();
        }
    }

    private void removeFullVideoFragment() {
        Log.d(TAG, "removeFullVideoFragment[]");
        if (fullVideoFragment != null) {
            removeFragment(fullVideoFragment);
            fullVideoFragment = null;
        }
        // The status bar is restored even when no fragment was present.
        showStatusBar();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private boolean checkAndRemoveFullScreen() {
        if (fullVideoFragment != null) {
            Log.d(TAG, "removeFullVideoFragment[]");
            removeFragment(fullVideoFragment);
            fullVideoFragment = null;
            showStatusBar();
            isForceMiniScreen = true;
            isForceFullScreen = false;
            isForceOrientation = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }

    private void getData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // After recreation the feed comes only from the saved state.
            mFeed = (FeedModelOnMedia) savedInstanceState.getSerializable("feeds_data");
        } else if (getIntent() != null) {
            String data = getIntent().getStringExtra("data");
            // feed co the null hoac empty, neu khong tim duoc feed thi xet data la url
            mFeed = (FeedModelOnMedia) getIntent().getSerializableExtra("feeds_data");
            if (mFeed == null) {
                // The "data" string is resolved to a feed as a fallback; the result can still be
                // null.
                mFeed = mFeedBusiness.getFeedModelFromUrl(data);
            }
        } else {
            mFeed = null;
        }
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, "onBackPressed: " + isForceFullScreen);
        // Only a full screen requested through onForceFullScreen and not yet unlocked is undone
        // here; in every other case back goes to super.onBackPressed.
        if (isForceFullScreen) {
            if (checkAndRemoveFullScreen()) {
                Log.d(TAG, "onBackPressed remove fullScreen");
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AutoPlayManager.getInstance(mApplication).release();
        showStatusBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AutoPlayManager.getInstance(mApplication).onPause();
        // The screen is kept on only while the activity is resumed.
        rootView.setKeepScreenOn(false);
        disableRotateSensor();
    }

    @Override
    public void onResume() {
        super.onResume();
        AutoPlayManager.getInstance(mApplication).onResume();
        rootView.setKeepScreenOn(true);
        isSaveInstance = false;
        enableRotateSensor();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the key that getData reads after recreation.
        outState.putSerializable("feeds_data", mFeed);
        isSaveInstance = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onMediaCompleted() {
        // The return value tells the fragment whether completion led out of full screen.
        return checkAndRemoveFullScreen();
    }

    private void enableRotateSensor() {
        // Without orientation detection the listener is never enabled, so a forced orientation
        // stays locked.
        if (myOrientationEventListener.canDetectOrientation()) {
            Log.d(TAG, "RotateSensor DetectOrientation: " + true);
            myOrientationEventListener.enable();
        } else {
            Log.d(TAG, "RotateSensor DetectOrientation: " + false);
        }
    }

    private void disableRotateSensor() {
        myOrientationEventListener.disable();
    }

    private boolean isLockRotate() {
        // A setting of 0 means auto-rotate is off; a missing setting also counts as off.
        return Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0;
    }
}
