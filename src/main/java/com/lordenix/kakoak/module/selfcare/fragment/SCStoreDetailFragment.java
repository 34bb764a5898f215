/*
 * Shows one store on a Google map with its name, address, working hours and distance, and offers
 * buttons to dial it, get directions from the device position and go back. onCreateView binds the
 * StoreInfo from the arguments and builds a GoogleApiClient for fused location. It then either
 * asks for coarse location permission or checks that GPS and network location are on. onMapReady
 * adds the store marker and reads a last-known position from LocationManager, while the connected
 * client keeps requesting fused updates that set currentLocation. The camera is always aimed at
 * the store, and leaving the view stops updates and disconnects the client.
 */
package com.lordenix.kakoak.module.selfcare.fragment;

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
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lordenix.kakoak.app.AnalyticsTracker;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.utils.ToastUtil;
import com.lordenix.kakoak.manager.AppManager;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.LocationHelper;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.module.selfcare.TabSelfCareActivity;
import com.lordenix.kakoak.module.selfcare.model.StoreInfo;
import com.lordenix.kakoak.module.selfcare.utils.SelfCareUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every callback listed here is this fragment itself: the Play services connection and location
 * callbacks, the map-ready and my-location button callbacks, the icon click listener that handles
 * menu ids 142 and 1019, and the permission result callback.
 */
public class SCStoreDetailFragment extends BaseFragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, GoogleMap.OnMyLocationButtonClickListener,
        OnMapReadyCallback, AppManager.IconClickListener, PermissionHelper.PermissionCallback2 {

    private ImageView backButton;
    private SupportMapFragment mapFragment;
    private GoogleMap googleMap;
    /**
     * Latest device position from LocationManager or from fused updates. It stays null until one
     * arrives, and while it is null the directions button only shows a toast.
     */
    private Location currentLocation;
    private LocationManager locationManager;

    private TextView callButton;
    private TextView directionButton;

    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    /**
     * Set on the first fused fix, so fused updates move the camera only once.
     */
    private boolean locationCentered = false;

    private TextView nameView;
    private TextView distanceView;
    private TextView addressView;
    private TextView timeView;

    /**
     * Taken from the "STORE_DATA" argument; when it is null, the text views keep their layout
     * defaults and the call and directions buttons do nothing useful.
     */
    private StoreInfo storeInfo;

    public static SCStoreDetailFragment newInstance(Bundle data) {
        SCStoreDetailFragment fragment = new SCStoreDetailFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sc_store_detail;
    }

    @Override
    public String getFragmentName() {
        return SCStoreDetailFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be found before bindStoreInfo writes to them and before the map callback can
        // arrive.
        initViews(viewRoot);
        bindStoreInfo();
        setupLocationClient();
        // Without permission the location settings are not checked here; the my-location button
        // checks them later.
        if (!hasLocationPermission()) {
            requestLocationPermission();
        } else {
            checkLocationSettings();
        }
        return viewRoot;
    }

    private void bindStoreInfo() {
        // Working hours go through a format string and the row is hidden when blank; the distance
        // is formatted and given a " km" suffix, and its row is hidden when null.
        storeInfo = (StoreInfo) getArguments().getSerializable("STORE_DATA");
        if (storeInfo != null) {
            nameView.setText(storeInfo.getName());
            addressView.setText(storeInfo.getAddress());
            if (!TextUtils.isEmpty(storeInfo.getWorkingHours())) {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(activity.getString(R.string.sc_working_hours, storeInfo.getWorkingHours()));
            } else {
                timeView.setVisibility(View.GONE);
            }
            if (storeInfo.getDistance() != null) {
                distanceView.setVisibility(View.VISIBLE);
                distanceView.setText(SelfCareUtils.formatDistance(storeInfo.getDistance()) + " km");
            } else {
                distanceView.setVisibility(View.GONE);
            }
        }
    }

    private void initViews(final View viewRoot) {
        backButton = (ImageView) viewRoot.findViewById(R.id.btnBack);
        nameView = (TextView) viewRoot.findViewById(R.id.tvName);
        distanceView = (TextView) viewRoot.findViewById(R.id.tvDistance);
        addressView = (TextView) viewRoot.findViewById(R.id.tvAddress);
        timeView = (TextView) viewRoot.findViewById(R.id.tvTime);

        callButton = (TextView) viewRoot.findViewById(R.id.btnCallNow);
        directionButton = (TextView) viewRoot.findViewById(R.id.btnDirection);

        // Used for last-known positions, with the provider chosen by LocationHelper.
        locationManager = (LocationManager) activity
                .getSystemService(Context.LOCATION_SERVICE);

        // The map is a child fragment declared in this layout, so it is looked up through the
        // child fragment manager; onMapReady runs later, asynchronously.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(
                R.id.fragment_send_location_map_layout);
        mapFragment.getMapAsync((OnMapReadyCallback) this);

        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (storeInfo != null) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // Dials 188 when the store has no phone number. A missing dialer or any
                        // other failure is logged and reported with a toast.
                        intent.setData(Uri.parse("tel:" + (TextUtils.isEmpty(storeInfo.getPhone()) ? 188 : storeInfo.getPhone())));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Logger.error(logTag, "Exception", e);
                    ToastUtil.showToast(activity, R.string.permission_activity_notfound);
                }
            }
        });

        directionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Directions need both a device position and store data. LocationHelper builds the
                // URL from origin to destination, and ChatNavigator opens it.
                if (currentLocation != null && storeInfo != null) {
                    LatLng origin = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                    LatLng dest = new LatLng(storeInfo.getLatitude(), storeInfo.getLongitude());
                    Uri uri = Uri.parse(LocationHelper.getInstance(ApplicationController.getInstance())
                            .getDirectionsUrl(origin, dest));
                    ChatNavigator.openMap(activity, uri);
                } else {
                    ToastUtil.showToast(activity, getString(R.string.msg_not_load_location));
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

        // When the host is a TabSelfCareActivity, onInviteRequested is called on it each time the
        // views are set up.
        if (activity != null && activity instanceof TabSelfCareActivity) {
            ((TabSelfCareActivity) activity).onInviteRequested();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: a connected client only registers for updates again, which needs
        // permission, and a disconnected one connects and registers in onConnected.
        connectLocationServices();
    }

    private void setupLocationClient() {
        googleApiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // Asks for high-accuracy updates about every 10 seconds and accepts them as often as every
        // 1 second when they are available sooner.
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000L)
                .setFastestInterval(1000L);
    }

    private void connectLocationServices() {
        // Rebuilds the client if it has not been set up.
        if (googleApiClient == null) {
            setupLocationClient();
        }
        if (googleApiClient.isConnected()) {
            if (hasLocationPermission()) {
                LocationServices.FusedLocationApi.requestLocationUpdates(
                        googleApiClient, locationRequest, this);
            }
        } else {
            googleApiClient.connect();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map before setupMap and showLastKnownLocation use it.
        this.googleMap = googleMap;
        setupMap(googleMap);
        showLastKnownLocation();
    }

    private void setupMap(GoogleMap map) {

        googleMap = map;
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // The blue dot and the my-location button are turned on only with permission, since
        // setMyLocationEnabled throws a SecurityException without it.
        if (hasLocationPermission()) {
            googleMap.setMyLocationEnabled(true);
        }

        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);

        googleMap.setOnMyLocationButtonClickListener(this);

    }

    private void showLastKnownLocation() {
        // An empty provider skips both the lookup and the store marker.
        String locationProvider = LocationHelper.getInstance(ApplicationController.getInstance()).getBestProvider(locationManager);
        if (!TextUtils.isEmpty(locationProvider)) {
            if (hasLocationPermission()) {
                try {
                    Location hereLocation = locationManager.getLastKnownLocation(locationProvider);
                    if (hereLocation != null) {
                        currentLocation = hereLocation;
                    }
                    // The store marker is added after the lookup whether or not a last position
                    // was found.
                    addStoreMarker();
                } catch (SecurityException ex) {
                    Logger.error(logTag, "SecurityException", ex);
                } catch (IllegalArgumentException ex) {
                    Logger.error(logTag, "IllegalArgumentException", ex);
                } catch (Exception ex) {
                    Logger.error(logTag, "Exception", ex);
                }
            } else {
                requestLocationPermission();
            }
        }
        // Also runs when the lookup was skipped, using any position already set by a fused fix.
        if (currentLocation != null) {
            moveCamera(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 13.0F);
        }
    }

    @Override
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 2 is the one requestLocationPermission uses. A grant loads the last-known position,
        // and a refusal with any code finishes the whole host activity. A grant with another code
        // does nothing.
        if (requestCode == 2 && PermissionHelper.isGranted(grantResults)) {
            loadLastKnownLocation();
        } else if (!PermissionHelper.isGranted(grantResults) && getActivity() != null) {
            getActivity().finish();
        }
    }

    private void checkLocationSettings() {
        // check GPS first, then the network location provider
        if (!LocationHelper.getInstance(
                ApplicationController.getInstance()).isGpsEnabled()) {
            LocationHelper.getInstance(
                    ApplicationController.getInstance()).requestGps(
                    activity, this);
        } else if (!LocationHelper.getInstance(
                ApplicationController.getInstance()).isNetworkEnabled()) {
            LocationHelper.getInstance(
                    ApplicationController.getInstance()).requestNetwork(
                    activity, this);
        }
    }

    private boolean hasLocationPermission() {
        // Returns true only when both coarse and fine location are granted.
        if (PermissionHelper.isPermissionMissing(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                || PermissionHelper.isPermissionMissing(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return false;
        } else {
            return true;
        }
    }

    private void requestLocationPermission() {
        // Registers this fragment so the result arrives in onPermissionResult with request code 2.
        PermissionHelper.setCallback(this);
        PermissionHelper.requestPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION,
                2);
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        // 142 opens the app store page for Google Play services. 1019 opens the system location
        // settings with 1019 as the result code, and a missing settings screen is only logged.
        switch (menuId) {
            case 142:
                ChatNavigator.openAppStore(activity, "com.google.android.gms");
                break;
            case 1019:
                try {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            1019);
                } catch (ActivityNotFoundException e) {
                    Logger.error(logTag, "Exception" + e);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null locations from fused updates are ignored.
        if (location != null) handleNewLocation(location);
    }

    private void handleNewLocation(Location location) {
        Logger.debug(logTag, "handleNewLocation: " + location.getLatitude() + " longitude: " + location.getLongitude());
        currentLocation = location;
        // Only the first fix moves the camera; later fixes only refresh currentLocation for the
        // directions button.
        if (!locationCentered) {
            locationCentered = true;
            moveCamera(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 13.0F);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Seeds currentLocation from the fused last location and then subscribes to updates;
        // without permission nothing is requested.
        if (hasLocationPermission()) {
            Logger.debug(logTag, "onConnected: +");
            Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if (location != null) {
                handleNewLocation(location);
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // A failure that has a resolution starts the Play services resolution on the activity with
        // request code 9000; any other failure is only logged with its error code.
        if (connectionResult.hasResolution()) {
            try {
                // Start an Activity that tries to resolve the error
                connectionResult.startResolutionForResult(
                        activity, 9000);
            } catch (IntentSender.SendIntentException e) {
                // Log the error
                Logger.error(logTag, "Exception", e);
            }
        } else {
            Logger.info(logTag, "Location services connection failed with code " + connectionResult.getErrorCode());
        }
    }

    @Override
    public void onDestroyView() {
        // Updates and listeners are removed only if the client is still connected at this point.
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            googleApiClient.disconnect();
            googleApiClient.unregisterConnectionCallbacks(this);
            googleApiClient.unregisterConnectionFailedListener(this);
        }
        // The screen view is tracked when the view is torn down.
        AnalyticsTracker.getInstance().trackScreen("/LordeNixAPI/selfcare/tallaren/wsGetNearestStores");
        super.onDestroyView();
    }

    private void loadLastKnownLocation() {

        // Called after a permission grant. Unlike showLastKnownLocation, it has no permission
        // check and adds no marker, and it moves the camera only when a position is found.
        String locationProvider = LocationHelper.getInstance(ApplicationController.getInstance()).getBestProvider(locationManager);
        if (!TextUtils.isEmpty(locationProvider)) {
            try {
                Location hereLocation = locationManager.getLastKnownLocation(locationProvider);
                if (hereLocation != null) {
                    currentLocation = hereLocation;
                    moveCamera(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 13.0F);
                }
            } catch (SecurityException ex) {
                Logger.error(logTag, "Exception", ex);
            }
        }
    }

    private void moveCamera(LatLng latLng, float zoom) {
        // The camera target is always the store's coordinates at the given zoom, and nothing
        // happens until both the map and the store data are available.
        if (googleMap != null && storeInfo != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                    storeInfo.getLatitude(), storeInfo.getLongitude()), zoom));
        }
    }

    private void addStoreMarker() {
        List<LatLng> listloc = new ArrayList<>();
        // Adds one marker at the store position, titled with the store address.
        LatLng myLocation = new LatLng(storeInfo.getLatitude(), storeInfo.getLongitude());
        listloc.add(myLocation);
        for (LatLng loc : listloc) {
            googleMap.addMarker(new MarkerOptions()
                    .position(loc)
                    .title(storeInfo.getAddress()));
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {
        if (hasLocationPermission()) {
            checkLocationSettings();
        } else {
            requestLocationPermission();
        }
        // Returning false lets the map also do its default move to the device position after these
        // checks.
        return false;
    }
}
