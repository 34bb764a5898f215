/*
 * Shows the details of one store passed in as a serialized SCStore argument: its name, address,
 * opening hours and distance, a map marker, and buttons to dial the store or get directions.
 * newInstance stores the arguments. onCreateView binds the views, requests the map asynchronously,
 * fills in the text, then asks for location permission or prompts for location settings. When the
 * map is ready, the fragment fetches the device's last known location into myLocation and animates
 * the camera to the store. The directions button needs both myLocation and the store data, so it
 * works only after a location fix has arrived.
 */
package com.tallaren.superapp.module.selfcare.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.App;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.fragment.BaseFragment;
import com.tallaren.superapp.base.utils.ToastUtils;
import com.tallaren.superapp.helper.LocationHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.model.SCStore;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SCStoreDetailFragment extends BaseFragment
        implements OnMapReadyCallback, PermissionHelper.RequestPermissionsResult, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener,
        GoogleMap.OnMyLocationButtonClickListener, ClickListener.IconListener {

    private TextView tvName;
    private TextView tvDistance;
    private TextView tvAddress;
    private TextView tvTime;

    private TextView btnCallNow;
    private TextView btnDirection;
    private ImageView btnBack;

    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    /**
     * Last known device location, set only by getDeviceLocation; null until a fix has arrived.
     */
    private Location myLocation;
    private boolean updateMyLocation = false;
    /**
     * Store shown by this screen, read from the "STORE_DATA" argument in loadData; null if that
     * argument is absent.
     */
    private SCStore data;
    /**
     * Request code passed to startResolutionForResult, so the result reaches the host activity's
     * onActivityResult under this code.
     */
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationManager mLocationManager;

    /**
     * Shows at most one dialog. If location services are off, the providers dialog is shown.
     * Otherwise, if network location is off, the high-accuracy dialog is shown. When both are on,
     * nothing happens.
     */
    private void checkShowDialogSettingLocation() {
        if (!LocationHelper.getInstant(ApplicationController.self()).isLocationServiceEnabled()) {
            LocationHelper.getInstant(ApplicationController.self()).showDialogSettingLocationProviders(mActivity, this);
        } else if (!LocationHelper.getInstant(ApplicationController.self()).isNetworkLocationEnabled()) {
            LocationHelper.getInstant(ApplicationController.self()).showDialogSettingHighLocation(mActivity, this);
        }
    }

    /**
     * Reads the cached fix rather than requesting a new one, so a null result (no recent fix)
     * simply leaves myLocation and the camera unchanged. It relies on fusedLocationClient, which
     * is assigned only at the end of onCreateView.
     */
    private void getDeviceLocation() {
        try {
            fusedLocationClient.getLastLocation().addOnSuccessListener(mActivity, location -> {
                if (location != null) {
                    myLocation = location;
                    LatLng latLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                    moveCamera(latLng, 13.0F);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        return "SCStoreDetailFragment";
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_sc_store_detail;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The boolean result is discarded, so this only runs the permission check.
        hasPermissionLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A resolvable failure launches the system resolution UI. Any other failure is only
        // logged.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(mActivity, CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                Log.e(TAG, "Exception", e);
            }
        } else {
            Log.i(TAG, "Location services connection failed with code " + connectionResult.getErrorCode());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            handleNewLocation(location);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        initMaps(googleMap);
        mMap.setMyLocationEnabled(true);

        getDeviceLocation();
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // With permission granted, this may prompt for location settings. Without it, this
        // requests permission.
        if (hasPermissionLocation()) {
            checkShowDialogSettingLocation();
        } else {
            showDialogRequestPermission();
        }
        // Returning false lets the map's default my-location behaviour (centring on the user)
        // still run.
        return false;
    }

    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 2 matches the request made in showDialogRequestPermission. A grant under another
        // code does nothing. A denial under any code closes the host activity.
        if (requestCode == 2 && PermissionHelper.verifyPermissions(grantResults)) {
            mMap.setMyLocationEnabled(true);
            getDeviceLocation();
        } else if (!PermissionHelper.verifyPermissions(grantResults)) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // BaseFragment inflates the layout given by getResIdView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // initView must run before loadData, because loadData writes into the text views bound
        // here.
        initView(rootView);
        loadData();

        if (!hasPermissionLocation()) {
            showDialogRequestPermission();
        } else {
            checkShowDialogSettingLocation();
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mActivity);
        return rootView;
    }
    
    @Override
    public void onDestroyView() {
        // Cancels any in-flight app requests to the nearest-stores path so their responses do not
        // arrive after the view is gone.
        App.getInstance().cancelPendingRequests("/LordeNixAPI/selfcare/tallaren/wsGetNearestStores");

        super.onDestroyView();
    }

    /**
     * Receives icon clicks from the location dialogs, which are given this fragment as their
     * listener. The two tag checks are independent, so each tag triggers only its own action.
     */
    @Override
    public void onIconClickListener(View view, Object data, int tag) {
        if (tag == 142) {
            NavigateActivityHelper.navigateToPlayStore(mActivity, "com.google.android.gms");
        }
        if (tag == 1019) {
            try {
                // Launched through the activity, so the settings result is delivered to the
                // activity under code 1019 rather than to this fragment.
                mActivity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1019);
            } catch (ActivityNotFoundException exception) {
                Log.e(TAG, "Exception" + exception);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        connectLocationUpdates();
    }

    /**
     * True only when neither the coarse nor the fine location permission has been declined.
     */
    private boolean hasPermissionLocation() {
        return !PermissionHelper.declinedPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                && !PermissionHelper.declinedPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void connectLocationUpdates() {
    }

    /**
     * Enables the my-location layer only with permission, hides the zoom and compass controls, and
     * routes my-location button taps to onMyLocationButtonClick.
     */
    private void initMaps(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        if (hasPermissionLocation()) {
            mMap.setMyLocationEnabled(true);
        }

        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setCompassEnabled(false);
        mMap.setOnMyLocationButtonClickListener(this);
    }

    private void initView(View view) {

        btnBack = view.findViewById(AppResources.id.btnBack);
        tvName = view.findViewById(AppResources.id.tvName);
        tvDistance = view.findViewById(AppResources.id.tvDistance);
        tvAddress = view.findViewById(AppResources.id.tvAddress);
        tvTime = view.findViewById(AppResources.id.tvTime);

        btnCallNow = view.findViewById(AppResources.id.btnCallNow);
        btnDirection = view.findViewById(AppResources.id.btnDirection);

        mLocationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        // The layout must contain a map fragment with this id in the child fragment manager, or
        // the following call fails. onMapReady is called back once the map is available.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(AppResources.id.fragment_send_location_map_layout);
        mapFragment.getMapAsync(this);

        btnCallNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (data == null) {
                        return;
                    }
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    // An empty hotline falls back to the fixed number 188. For example, hotline
                    // "0123" yields "tel:0123". ACTION_DIAL only opens the dialer, so no call
                    // permission is needed.
                    callIntent.setData(Uri.parse("tel:" + (TextUtils.isEmpty(data.getHotLine()) ? 188 : data.getHotLine())));
                    startActivity(callIntent);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    // Reached mainly when no app can handle the dial intent.
                    ToastUtils.makeText(mActivity, AppResources.string.permission_activity_notfound);
                }
            }
        });

        btnDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myLocation == null || data == null) {
                    ToastUtils.makeText(mActivity, getString(AppResources.string.msg_not_load_location));
                } else {
                    LatLng posStart = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                    LatLng posEnd = new LatLng(data.getLatitude(), data.getLongitude());

                    // LocationHelper builds the directions URL from the device position to the
                    // store. The URL is then opened through a view intent.
                    Uri googleDstDirect = Uri.parse(LocationHelper.getInstant(ApplicationController.self()).getUrlDirectIntent(posStart, posEnd));

                    NavigateActivityHelper.navigateToActionView(mActivity, googleDstDirect);
                }
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.onBackPressed();
            }
        });

        // Hides the floating button of the self-care tab host while this screen is shown.
        if (mActivity != null && mActivity instanceof TabSelfCareActivity) {
            ((TabSelfCareActivity) mActivity).hideFloatingButton();
        }
    }

    private void loadData() {
        // The arguments must be non-null, as set by newInstance. A missing key leaves data null
        // and the views unfilled.
        this.data = (SCStore) getArguments().getSerializable("STORE_DATA");
        if (data != null) {
            tvName.setText(data.getName());
            tvAddress.setText(data.getAddr());
            // The opening-hours row is shown only when the text is non-empty. Otherwise it is
            // removed from the layout with GONE.
            if (!TextUtils.isEmpty(data.getOpenTime())) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(mActivity.getString(AppResources.string.sc_working_hours, data.getOpenTime()));
            } else {
                tvTime.setVisibility(View.GONE);
            }

            // The distance row is shown only when a distance is present. It is formatted by
            // SCUtils and suffixed with " km".
            if (data.getDistance() != null) {
                tvDistance.setVisibility(View.VISIBLE);
                tvDistance.setText(SCUtils.numberDistanceFormat(data.getDistance()) + " km");
            } else {
                tvDistance.setVisibility(View.GONE);
            }
        }
    }

    private void moveCamera(LatLng latLng, float zoom) {
        // Does nothing until both the map and the store data exist. Each call also adds the store
        // marker through updateMap.
        if (mMap != null && data != null) {
            updateMap();
            // The camera always centres on the store, not on the given position
            LatLng mPos = new LatLng(data.getLatitude(), data.getLongitude());
            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(mPos, zoom);
            mMap.animateCamera(cu);
        }
    }

    private void showDialogRequestPermission() {
        // Registers this fragment to receive the result in onPermissionsResult. Only the coarse
        // permission is requested, under code 2.
        PermissionHelper.setCallBack(this);
        PermissionHelper.requestPermissionWithGuide(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION, 2);
    }

    private void handleNewLocation(Location location) {
        moveToLastLocation();
    }

    private void moveToLastLocation() {
        LatLng position = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
        moveCamera(position, 13.0F);
    }

    private void initGoogleApiClient() {

    }

    /**
     * Builds a one-element list holding the store position and adds a marker titled with the store
     * address.
     */
    private void updateMap() {
        List<LatLng> positions = new ArrayList<>();
        positions.add(new LatLng(data.getLatitude(), data.getLongitude()));

        for (LatLng pos : positions) {
            mMap.addMarker(new MarkerOptions().position(pos).title(data.getAddr()));
        }
    }

    /**
     * Callers must put the store under "STORE_DATA" in extras, because loadData reads it from the
     * arguments.
     */
    public static SCStoreDetailFragment newInstance(Bundle extras) {
        SCStoreDetailFragment fragment = new SCStoreDetailFragment();
        fragment.setArguments(extras);
        return fragment;
    }
}
