/*
 * Shows nearby stores both as a list and as map markers, using the device location to centre the
 * map, rank stores by distance and request stores near the user. initViews wires the views, builds
 * the location client and starts a first store load; the map itself arrives later in onMapReady.
 * Locations come from the provider's last known fix and from fused updates once the client
 * connects in onResume. Each fused fix is stored in lastLocation, centres the camera on the first
 * fix only, and triggers a new store request. The shared fields map and lastLocation stay null
 * until their callbacks run, so every reader checks them first.
 */
package com.lordenix.kakoak.module.selfcare.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import com.android.volley.Response;
import com.android.volley.VolleyError;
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
import com.lordenix.kakoak.adapter.AmountSpinnerAdapter;
import com.lordenix.kakoak.app.AnalyticsTracker;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.base.fragment.BaseFragment;
import com.lordenix.kakoak.base.widget.CustomLinearLayoutManager;
import com.lordenix.kakoak.common.AppManager;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.LocationHelper;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.module.selfcare.TabSelfCareActivity;
import com.lordenix.kakoak.module.selfcare.adapter.StoreListAdapter;
import com.lordenix.kakoak.module.selfcare.handler.AccountActionHandler;
import com.lordenix.kakoak.module.selfcare.model.AreaItem;
import com.lordenix.kakoak.module.selfcare.model.StoreInfo;
import com.lordenix.kakoak.module.selfcare.api.SelfCareApi;
import com.lordenix.kakoak.module.selfcare.api.response.StoreResponse;
import com.lordenix.kakoak.module.selfcare.utils.SelfCareUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target for the location client, fused updates, the map, the permission
 * helper, the GPS prompts and store row taps, so most of its behaviour runs from those callbacks
 * rather than from direct calls.
 */
public class SCStoreFragment extends BaseFragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, GoogleMap.OnMyLocationButtonClickListener,
        OnMapReadyCallback, AppManager.IconClickListener, PermissionHelper.PermissionCallback2, AccountActionHandler.StoreSelectListener {

    private ImageView backButton;
    private Spinner provinceSpinner, districtSpinner;
    private RecyclerView recyclerView;
    private AmountSpinnerAdapter stateAdapter, townshipAdapter;
    private StoreListAdapter storeAdapter;
    private LinearLayoutManager layoutManager;
    private SupportMapFragment mapFragment;
    private GoogleMap map;
    private LocationManager locationManager;
    /**
     * Set by updateLastLocation, moveToLastLocation and handleNewLocation; while it is null,
     * loadStores sends empty coordinates and no store gets a distance.
     */
    private Location lastLocation;
    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;

    /**
     * Each area list starts with a placeholder item whose id is "0", and the spinner adapters are
     * built over these same list instances.
     */
    private ArrayList<AreaItem> stateList = new ArrayList<>();
    private ArrayList<AreaItem> townshipList = new ArrayList<>();
    private ArrayList<StoreInfo> storeList = new ArrayList<>();

    /**
     * Makes handleNewLocation centre the camera only on the first fused fix, so later fixes
     * refresh the stores without moving the map under the user.
     */
    private boolean locationShown = false;

    public static SCStoreFragment newInstance() {
        return new SCStoreFragment();
    }

    @Override
    public String getScreenName() {
        return "SCStoreFragment";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sc_store;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        return view;
    }

    private void initViews(View parentView) {
        // Used only to read last known locations in updateLastLocation and moveToLastLocation.
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        mapFragment =  ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_send_location_map_layout));
        // The map is delivered asynchronously to onMapReady, so map stays null for now and
        // moveCamera and addStoreMarkers skip their work until it is set.
        mapFragment.getMapAsync(this);

        backButton = (ImageView) parentView.findViewById(R.id.btnBack);
        provinceSpinner = (Spinner) parentView.findViewById(R.id.spProvince);
        districtSpinner = (Spinner) parentView.findViewById(R.id.spDistrict);
        recyclerView = (RecyclerView) parentView.findViewById(R.id.recycler_view);

        // The lists are fields that outlive the view, so clearing them first stops a recreated
        // view from adding a second placeholder.
        townshipList.clear();
        townshipList.add(new AreaItem("0", activity.getString(R.string.sc_store_township)));
        townshipAdapter = new AmountSpinnerAdapter<AreaItem>(activity, townshipList);
        districtSpinner.setAdapter(townshipAdapter);

        stateList.clear();
        stateList.add(new AreaItem("0", activity.getString(R.string.sc_store_state)));
        stateAdapter = new AmountSpinnerAdapter<AreaItem>(activity, stateList);
        provinceSpinner.setAdapter(stateAdapter);

        storeAdapter = new StoreListAdapter(activity, this);
        // The layout manager is installed only when the list has no item decorations; the adapter
        // is attached in both cases.
        if (recyclerView.getItemDecorationCount()<=0) {
            layoutManager = new CustomLinearLayoutManager(activity, CustomLinearLayoutManager.VERTICAL, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(storeAdapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });

        // Only builds the client; connecting happens in onResume, which runs after this method.
        buildApiClient();

        if (!hasLocationPermission()) {
            requestLocationPermission();
        } else {
            ensureGpsEnabled();
        }

        // The first load usually runs before any location is known, so it asks for stores with
        // empty state, township and coordinates.
        loadStores("", "");
        if (activity!= null && activity instanceof TabSelfCareActivity) {
            ((TabSelfCareActivity) activity).onFragmentViewCreated();
        }
    }

    private void loadStores(String state, String township) {
        // Coordinates are turned into strings by concatenation, e.g. latitude 16.8 becomes "16.8";
        // without a location both are sent as "".
        new SelfCareApi(activity).getNearestStores(state, township, (lastLocation != null) ? (lastLocation.getLatitude()+"") : "",
                (lastLocation != null) ? (lastLocation.getLongitude()+"") : "", new Response.Listener<StoreResponse>() {
            @Override
            public void onResponse(StoreResponse storeResponse) {
                // A null response or null store list keeps the current list and markers.
                if (storeResponse != null && storeResponse.getStores() != null) {
                    storeList.clear();
                    // Becomes false as soon as one store lacks coordinates or no location is
                    // known. For example, with three stores where one has no latitude, the other
                    // two still get a distance but the list keeps the server's order.
                    boolean calculate = true;
                    for (int i = 0; i < storeResponse.getStores().size(); i++) {
                        StoreInfo store = storeResponse.getStores().get(i);
                        if (store.getLatitude() != null && store.getLongitude() != null && lastLocation != null) {
                            store.setDistance(SelfCareUtils.calculateDistance(lastLocation.getLatitude(), lastLocation.getLongitude(), store.getLatitude(), store.getLongitude(), 'K'));
                        } else {
                            calculate = false;
                        }
                        storeList.add(store);
                    }

                    // Sort only when every store has a distance
                    if (calculate) {
                        SelfCareUtils.sortByDistance(storeList);
                    }

                    // The adapter is handed the same storeList instance that this fragment keeps
                    // refilling.
                    storeAdapter.setData(storeList);
                    storeAdapter.notifyDataSetChanged();
                    addStoreMarkers();
                }
            }
        }, new Response.ErrorListener() {
            // A failed request leaves the list and markers as they were.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
    }

    @Override
    public void onStoreSelected(StoreInfo item) {
        // The store is passed under the key "STORE_DATA", and the cast below assumes the host is a
        // TabSelfCareActivity, otherwise it throws ClassCastException.
        Bundle bundle = new Bundle();
        bundle.putSerializable("STORE_DATA", item);
        ((TabSelfCareActivity) activity).openStoreDetail(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: it connects if needed, or re-registers for updates when already
        // connected.
        connectLocationClient();
    }

    private void buildApiClient() {
        apiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        // Asks for high-accuracy fixes about every 10 seconds, but accepts them as often as once
        // per second.
        locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000).setFastestInterval(1000);
    }

    private void connectLocationClient() {
        if (apiClient == null) {
            buildApiClient();
        }

        if (!apiClient.isConnected()) {
            // Connecting is asynchronous; the first fix and the update request are handled in
            // onConnected.
            apiClient.connect();
        } else {
            if (hasLocationPermission()) {
                LocationServices.FusedLocationApi.requestLocationUpdates(apiClient,
                        locationRequest, this);
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        setupMap(map);
        // Runs after setupMap so that map is set before moveCamera needs it.
        updateLastLocation();
    }

    private void setupMap(GoogleMap googleMap) {
        map = googleMap;
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        if (hasLocationPermission()) {
            map.setMyLocationEnabled(true);
        }

        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        map.setOnMyLocationButtonClickListener(this);
    }

    private void updateLastLocation() {
        // With no usable provider, the lookup is skipped, but the camera still moves if a location
        // was stored earlier.
        String bestProvider = LocationHelper.getInstance(ApplicationController.getInstance()).getBestProvider(locationManager);
        if (!TextUtils.isEmpty(bestProvider)) {
            if (hasLocationPermission()) {
                // Any failure is logged and the previous lastLocation is kept.
                try {
                    Location location = locationManager.getLastKnownLocation(bestProvider);
                    if (location != null) {
                        lastLocation = location;
                    }
                } catch (SecurityException e) {
                    Logger.e(logTag, "SecurityException", e);
                } catch (IllegalArgumentException e) {
                    Logger.e(logTag, "IllegalArgumentException", e);
                } catch (Exception e) {
                    Logger.e(logTag, "Exception", e);
                }
            } else {
                requestLocationPermission();
            }
        }
        if (lastLocation != null) {
            LatLng mocStation = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            // Zoom level 13 is used for every camera move in this fragment.
            moveCamera(mocStation, 13);
        }
    }

    @Override
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 2 matches requestLocationPermission. If the permission is denied, the host
        // activity is closed; if it is granted under any other code, nothing happens.
        if (requestCode == 2 && PermissionHelper.isGranted(grantResults)) {
            moveToLastLocation();
        } else if (!PermissionHelper.isGranted(grantResults) && getActivity() != null) {
            getActivity().finish();
        }
    }

    private void ensureGpsEnabled() {
        // GPS is checked first, so the network prompt appears only when GPS is on but the network
        // provider is off; this fragment is passed to the prompts as their callback.
        if (!LocationHelper.getInstance(ApplicationController.getInstance()).isGpsEnabled()) {
            LocationHelper.getInstance(ApplicationController.getInstance()).promptEnableGps(activity, this);
        } else if (!LocationHelper.getInstance(ApplicationController.getInstance()).isNetworkEnabled()) {
            LocationHelper.getInstance(ApplicationController.getInstance()).promptEnableNetwork(activity, this);
        }
    }

    private boolean hasLocationPermission() {
        return !PermissionHelper.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                && (!PermissionHelper.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION));
    }

    private void requestLocationPermission() {
        PermissionHelper.setCallback(this);
        // Only coarse location is requested, under request code 2, with this fragment registered
        // to receive the result.
        PermissionHelper.requestPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION, 2);
    }

    @Override
    public void onIconClickListener(View view, Object entry, int type) {
        // Case 142 opens the store page for the Play services package. Case 1019 opens the system
        // location settings with request code 1019, and a missing settings screen is only logged.
        switch (type) {
            case 142:
                ChatNavigator.openAppStore(activity, "com.google.android.gms");
                break;
            case 1019:
                try {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 1019);
                } catch (ActivityNotFoundException e) {
                    Logger.e(logTag, "Exception" + e);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onConnected(Bundle arg0) {
        if (hasLocationPermission()) {
            Logger.d(logTag, "onConnected: +");
            // The fused last location can be null right after connecting, in which case the map
            // waits for onLocationChanged.
            Location location = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            if (location != null) {
                handleNewLocation(location);
            }
            // Later fixes arrive in onLocationChanged, using the interval from locationRequest.
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (result.hasResolution()) {
            try {
                // Start an Activity that tries to resolve the error
                result.startResolutionForResult(activity, 9000);
            } catch (IntentSender.SendIntentException e) {
                Logger.e(logTag, "Exception", e);
            }
        } else {
            Logger.w(logTag, "Location services connection failed with code " + result.getErrorCode());
        }
    }

    @Override
    public void onConnectionSuspended(int arg0) {
    }

    @Override
    public boolean onMyLocationButtonClick() {
        if (hasLocationPermission()) {
            ensureGpsEnabled();
        } else {
            requestLocationPermission();
        }
        // Returning false keeps the map's default behaviour of moving to the user's location after
        // these checks.
        return false;
    }

    /**
     * Called after the permission is granted. Only SecurityException is caught, and the camera
     * moves only when a last known fix exists.
     */
    private void moveToLastLocation() {
        String bestProvider = LocationHelper.getInstance(ApplicationController.getInstance()).getBestProvider(locationManager);
        if (!TextUtils.isEmpty(bestProvider)) {
            try {
                Location location = locationManager.getLastKnownLocation(bestProvider);
                if (location != null) {
                    lastLocation = location;
                    LatLng mocStation = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    moveCamera(mocStation, 13);
                }
            } catch (SecurityException e) {
                Logger.e(logTag, "Exception", e);
            }
        }
    }

    private void moveCamera(LatLng latLng, float zoom) {
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        }
    }

    // Shows a marker for each store on the map
    private void addStoreMarkers() {
        // An empty list or a missing map adds nothing, and stores without coordinates get no
        // marker but stay in the list.
        if (storeList.size() > 0 && map != null) {
            List<LatLng> positionList = new ArrayList<>();
            for (StoreInfo item : storeList) {
                if (item.getLatitude() == null || item.getLongitude() == null) {
                    continue;
                }
                LatLng position = new LatLng(item.getLatitude(), item.getLongitude());
                positionList.add(position);
                map.addMarker(new MarkerOptions().position(position).title(item.getName()));
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            handleNewLocation(location);
        }
    }

    private void handleNewLocation(Location location) {
        // Every fused fix ends in a new store request, so requests can come as often as the
        // one-second fastest interval.
        Logger.d(logTag, "handleNewLocation: " + location.getLatitude() + " longitude: " + location.getLongitude());
        lastLocation = location;
        if (!locationShown) {
            locationShown = true;
            LatLng mocStation = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            moveCamera(mocStation, 13);
        }
        loadStores("", "");
    }

    @Override
    public void onDestroyView() {
        // Updates are removed before disconnecting, so no location callback reaches the fragment
        // after its view is gone.
        if (apiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
            apiClient.disconnect();
            apiClient.unregisterConnectionCallbacks(this);
            apiClient.unregisterConnectionFailedListener(this);
        }
        // The screen is tracked when the view is destroyed, not when it is shown.
        AnalyticsTracker.getInstance().trackScreen("/LordeNixAPI/selfcare/tallaren/wsGetNearestStores");
        super.onDestroyView();
    }
}
