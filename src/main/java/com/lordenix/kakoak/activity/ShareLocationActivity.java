/*
 * Hosts the location-sharing screen. It reads an input type, address and coordinates from the
 * launching intent or saved state, hands them to a ShareLocationFragment, and returns the place
 * the fragment picks to the caller as an activity result. On each resume it checks location
 * permission and whether location is on, passing itself to LocationHelper's dialogs as the
 * IconClickListener, where menu id 1019 opens system settings. Directions and map requests from
 * the fragment become URLs built by LocationHelper and opened through ChatNavigator.
 */
package com.lordenix.kakoak.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.fragment.sharelocation.ShareLocationFragment;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.LocationHelper;
import com.lordenix.kakoak.manager.AppManager;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

public class ShareLocationActivity extends BaseSlidingFragmentActivity
        implements AppManager.IconClickListener, ShareLocationFragment.OnShareLocationListener {
    private static final String TAG = ShareLocationActivity.class.getSimpleName();
    private String latitude, longitude;
    private String address;
    /**
     * Stays 0 when neither the intent nor saved state supplies it; it is the only value
     * onSaveInstanceState writes back.
     */
    private int inputType = 0;
    private View toolBar;
    private ApplicationController appController;
    /**
     * Set to this activity at the end of onCreate, so clicks in the permission and enable-location
     * dialogs reach onIconClickListener.
     */
    private AppManager.IconClickListener locationListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.i(TAG, "onCreate");
        setContentView(R.layout.activity_detail);
        setStatusBarBackground(true);
        setToolBar(findViewById(R.id.tool_bar));
        toolBar = findViewById(R.id.tool_bar);
        // Must run before onResume, because it sets appController, which every LocationHelper call
        // here passes in.
        readArguments(savedInstanceState);
        locationListener = this;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i(TAG, "onResume");
        // Permission is checked first, and whether location is switched on is checked only once
        // permission is granted, so at most one of the two dialogs appears per resume.
        if (!LocationHelper.getInstance(appController).isLocationPermissionGranted()) {
            runOnUiThread(this::onSelectFromGallery);
        } else {
            if (!LocationHelper.getInstance(appController).isLocationEnabled()) {
                runOnUiThread(this::onCaptureImage);
            }
        }
    }

    private void onSelectFromGallery() {
        LocationHelper.getInstance(appController).requestLocationPermission(this, locationListener);
    }

    private void onCaptureImage() {
        LocationHelper.getInstance(appController).showEnableLocationDialog(this, locationListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.i(TAG, "onPause");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("data_location_input_type", inputType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Logger.i(TAG, "onStop");
    }

    /**
     * get data from Bundle put from other activity (onCreate Method)
     * data_location_input_type
     */
    private void readArguments(Bundle savedInstanceState) {
        appController = (ApplicationController) getApplicationContext();
        // Intent extras win over saved state: when the intent has any extras, savedInstanceState
        // is ignored even after recreation, and when both are null the fields keep their defaults
        // (inputType 0, the strings null).
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            inputType = bundle.getInt("data_location_input_type");
            address = bundle.getString("data_location_address");
            latitude = bundle.getString("data_location_latitude");
            longitude = bundle.getString("data_location_longitude");
        } else if (savedInstanceState != null) {
            inputType = savedInstanceState.getInt("data_location_input_type");
            address = savedInstanceState.getString("data_location_address");
            latitude = savedInstanceState.getString("data_location_latitude");
            longitude = savedInstanceState.getString("data_location_longitude");
        }
        // A new fragment is created on every onCreate, including recreation.
        onInviteRequested();
    }

    private void onInviteRequested() {
        ShareLocationFragment fragment = ShareLocationFragment.newInstance(inputType, address, latitude, longitude);
        replaceFragment(fragment, R.id.fragment_container, false, false);
    }

    public View onToggleScreen() {
        return toolBar;
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        // 1019: open the system location settings
        if (menuId == 1019) {
            // Catching ActivityNotFoundException keeps the activity running on devices without a
            // location settings screen; the failure is only logged.
            try {
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(myIntent);
            } catch (ActivityNotFoundException ex) {
                Logger.e(TAG, "Exception" + ex);
            }
        }
    }

    @Override
    public void sendLocationInfo(String address, String latitude, String longitude) {
        Intent intentData = new Intent();
        intentData.putExtra("data_location_address", address);
        intentData.putExtra("data_location_latitude", latitude);
        intentData.putExtra("data_location_longitude", longitude);
        // The result is set before onBackPressed so it is delivered when the activity closes; the
        // extras use the same keys that readArguments reads.
        setResult(RESULT_OK, intentData);
        onBackPressed();
    }

    @Override
    public void openDirections(LatLng origin, LatLng dest) {
        // getDirectionsUrl builds a URL string from both points, and Uri.parse turns it into the
        // Uri that ChatNavigator opens.
        ChatNavigator.openUri(this,
                Uri.parse(LocationHelper.getInstance(appController).getDirectionsUrl(origin, dest)));
    }

    @Override
    public void openMap(LatLng latlong, String address) {
        ChatNavigator.openUri(this,
                Uri.parse(LocationHelper.getInstance(appController).getMapUrl(latlong, address)));
    }
}
