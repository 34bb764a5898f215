/*
 * Shows a Google map inside a ShareLocationActivity, either to pick a point to share or to display
 * a received location, chosen by the integer type passed to newInstance. In type 1 the user pans
 * the map under a fixed center icon. Each camera change starts a background reverse-geocode, and
 * the send controls become active once an address returns; they then hand the address and
 * coordinates to the activity's OnShareLocationListener. In any other type the stored latitude and
 * longitude strings are parsed, the camera moves there, a marker with an info window is added, and
 * a menu offers directions or an external map. A fused-location GoogleApiClient connects in
 * onResume and disconnects in onPause, while map readiness, location fixes and permission results
 * arrive as callbacks that share the lastLocation, targetLatLng and current* fields.
 */
package com.lordenix.kakoak.fragment.sharelocation;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lordenix.kakoak.activity.ShareLocationActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.listeners.AppManager;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.LocationHelper;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

/**
 * The fragment is its own map, location, permission and menu callback, so every listener
 * registered below is this same instance.
 */
public class ShareLocationFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener,
        GoogleMap.OnCameraChangeListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMyLocationButtonClickListener,
        OnMapReadyCallback, AppManager.IconClickListener, PermissionHelper.PermissionCallback2 {
    private static final String TAG = "ShareLocationFragment";
    private SupportMapFragment mapFragment;
    private ShareLocationActivity activity;
    private ImageView centerIcon, friendButton;
    private RelativeLayout markerOptionLayout;
    private TextView markerOptionTitle;
    private TextView markerOptionContent;
    private ProgressLoading markerOptionProgress;
    private EllipsisTextView titleText;
    private TextView agreeText;
    private ImageView backButton, moreButton;
    private View toolbarView;
    private View infoWindowView;

    /**
     * 1 selects the pick-and-send mode; any other value displays a received location, though the
     * friend button only reacts to 2.
     */
    private int inputType;
    private String address;
    /**
     * Latitude and longitude are kept as strings and only parsed with Double.parseDouble when a
     * received location is shown or re-centered.
     */
    private String latitude;
    private String longitude;

    /**
     * Coordinates and address of the last finished lookup; these are what sendLocation passes on,
     * so while a lookup runs they still describe the previous camera position.
     */
    private LatLng currentLatLng;
    private String currentAddress;
    private AddressLookupTask addressTask;
    /**
     * Target of a received location, set in initMapLocation or lazily by the friend button, and
     * used by the directions and open-map menu actions.
     */
    private LatLng targetLatLng;
    private Marker marker;
    private View rootView;
    private LocationManager locationManager;

    private GoogleApiClient googleApiClient;
    private GoogleMap googleMap;
    private LocationRequest locationRequest;
    private Location lastLocation;
    /**
     * Flips to true on the first fix so that only that fix moves the camera.
     */
    private boolean locationReceived = false;
    private Resources resources;
    private ApplicationController appController;

    /**
     * Created in onResume and cleared in onPause; only its nullness is checked (in
     * onPermissionsResult), where it marks the fragment as resumed.
     */
    private Handler handler;
    /**
     * Points at this fragment only between onResume and onPause; at other times the more menu and
     * promptLocationSettings pass null on.
     */
    private AppManager.IconClickListener iconClickListener;
    private OnShareLocationListener listener;
    private ArrayList<MenuItem2> menuItems;

    /**
     * Uses the same four keys that onSaveInstanceState writes and readArguments reads; when the
     * type is not 1, lat and lng must parse as doubles.
     */
    public static ShareLocationFragment newInstance(int locationInputType, String address, String lat, String lng) {
        ShareLocationFragment fragment = new ShareLocationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_location_input_type", locationInputType);
        bundle.putString("data_location_address", address);
        bundle.putString("data_location_latitude", lat);
        bundle.putString("data_location_longitude", lng);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onAttach runs before onCreate, so this.activity is already set when the client builder
        // uses it as its context.
        buildApiClient();
        if (!this.hasLocationPermission()) {
            // The result of this early request arrives later through onPermissionsResult.
            requestLocationPermission();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casting to ShareLocationActivity throws a plain ClassCastException for any other host;
        // only the listener cast below is wrapped with a message.
        this.activity = (ShareLocationActivity) activity;
        this.appController = (ApplicationController) this.activity.getApplicationContext();
        this.locationManager = (LocationManager) this.activity.getSystemService(Context.LOCATION_SERVICE);
        this.resources = this.activity.getResources();
        // Must come after the resources assignment, because initMenuItems reads its labels from
        // that field.
        this.initMenuItems();

        try {
            this.listener = (OnShareLocationListener) activity;
        } catch (ClassCastException e) {
            Logger.b(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentSettingListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        PermissionHelper.b(this);
        this.listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_share_location, container, false);

        // Reads the type before initViews, since updateViewVisibility inside it branches on
        // inputType.
        this.readArguments(savedInstanceState);
        initViews(rootView, inflater);
        // The map loads asynchronously; until onMapReady stores googleMap, moveCamera calls do
        // nothing.
        mapFragment.getMapAsync(this);
        this.setupListeners();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Same keys as newInstance, so readArguments can restore from either bundle.
        outState.putInt("data_location_input_type", this.inputType);
        outState.putString("data_location_address", this.address);
        outState.putString("data_location_latitude", this.latitude);
        outState.putString("data_location_longitude", this.longitude);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        // Both this listener and the handler below are set here and cleared in onPause.
        this.iconClickListener = this;
        this.startLocationUpdates();
        this.handler = new Handler();
        super.onResume();
    }

    private void startLocationUpdates() {
        // The client is normally built in onCreate; this rebuilds it if the field is null.
        if (this.googleApiClient == null) {
            this.buildApiClient();
        }

        // If already connected, subscribes directly; otherwise connects and lets onConnected read
        // the last location and subscribe. Without permission, a connected client subscribes to
        // nothing.
        if (this.googleApiClient.isConnected()) {
            if (this.hasLocationPermission()) {
                LocationServices.FusedLocationApi.requestLocationUpdates(this.googleApiClient, this.locationRequest, this);
            }
        } else {
            this.googleApiClient.connect();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DialogHelper.a().e();
    }

    @Override
    public void onPause() {
        // Cancelling keeps a pending lookup from updating views after pause, because AsyncTask
        // runs onCancelled instead of onPostExecute for a cancelled task.
        if (this.addressTask != null) {
            this.addressTask.cancel(true);
            this.addressTask = null;
        }
        this.iconClickListener = null;
        if (this.googleApiClient.isConnected()) {
            // Updates are removed before disconnecting, because FusedLocationApi calls need a
            // connected client.
            LocationServices.FusedLocationApi.removeLocationUpdates(this.googleApiClient, this);
            this.googleApiClient.disconnect();
        }
        this.handler = null;
        super.onPause();

    }

    @Override
    public void onStop() {
        DialogHelper.a().e();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // ==========================================INIT DATA & VIEWS==========================================

    private void readArguments(Bundle savedInstanceState) {
        // Arguments take precedence; saved state is read only when the fragment has no arguments.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.inputType = bundle.getInt("data_location_input_type");
            this.address = bundle.getString("data_location_address");
            this.latitude = bundle.getString("data_location_latitude");
            this.longitude = bundle.getString("data_location_longitude");
        } else if (savedInstanceState != null) {
            this.inputType = savedInstanceState.getInt("data_location_input_type");
            this.address = savedInstanceState.getString("data_location_address");
            this.latitude = savedInstanceState.getString("data_location_latitude");
            this.longitude = savedInstanceState.getString("data_location_longitude");
        }
    }

    private boolean hasLocationPermission() {
        // True only when PermissionHelper.b returns false for both the coarse and the fine
        // location permission; every location call in this class is gated on it.
        return !PermissionHelper.b(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                && !PermissionHelper.b(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void initViews(View view, LayoutInflater inflater) {
        // The map is a child fragment declared in the layout, so it is found through the child
        // fragment manager rather than the inflated view.
        this.mapFragment = (SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.fragment_send_location_map_layout);
        this.markerOptionLayout = (RelativeLayout) view.findViewById(R.id.marker_option_layout);
        this.markerOptionTitle = (TextView) view.findViewById(R.id.marker_option_title);
        this.markerOptionContent = (TextView) view.findViewById(R.id.marker_option_content);
        this.markerOptionProgress = (ProgressLoading) view.findViewById(R.id.marker_option_progress);
        this.centerIcon = (ImageView) view.findViewById(R.id.fragment_send_location_marker_center_icon);
        this.friendButton = (ImageView) view.findViewById(R.id.fragment_send_location_friend_btn);

        // Toolbar controls are looked up in the view returned by onToggleScreen, which is fetched
        // before the ab_detail layout is handed to setCustomViewToolBar.
        this.toolbarView = this.activity.onToggleScreen();
        this.activity.setCustomViewToolBar(inflater.inflate(R.layout.ab_detail, null));
        this.titleText = (EllipsisTextView) this.toolbarView.findViewById(R.id.ab_title);
        this.backButton = (ImageView) this.toolbarView.findViewById(R.id.ab_back_btn);
        this.moreButton = (ImageView) this.toolbarView.findViewById(R.id.ab_more_btn);
        this.agreeText = (TextView) this.toolbarView.findViewById(R.id.ab_agree_text);

        // One inflated view is reused by the info window adapter for every marker.
        this.infoWindowView = inflater.inflate(R.layout.marker_option_layout, null);
        this.agreeText.setText(R.string.send_location);
        // The send text and option panel stay disabled until onAddressResolved enables them, so
        // nothing can be sent before a first lookup completes.
        this.agreeText.setEnabled(false);
        this.markerOptionLayout.setEnabled(false);

        this.updateViewVisibility();
    }

    private void setupListeners() {
        this.setupBackButton();
        this.setupAgreeButton();
        this.setupMarkerClick();
        this.setupMoreButton();
        this.setupFriendButton();
    }

    private void setupBackButton() {
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    private void setupAgreeButton() {
        this.agreeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendLocation();
            }
        });
    }

    private void setupMarkerClick() {
        this.markerOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the address panel does the same as the toolbar send text.
                sendLocation();
            }
        });
    }

    private void setupMoreButton() {
        this.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the two items from initMenuItems (151 and 152); their selection returns
                // through onIconClickListener.
                DialogHelper.a().a(moreButton, iconClickListener, menuItems);
            }
        });
    }

    private void setupFriendButton() {
        this.friendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Other non-1 types show this button but make it do nothing.
                if (inputType == 2) {
                    if (targetLatLng == null) {
                        // Built lazily in case initMapLocation has not run yet; for example,
                        // latitude "10.5" and longitude "-20.25" give LatLng(10.5, -20.25).
                        targetLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                    }
                    moveCamera(targetLatLng, 13.0F);
                }
            }
        });
    }

    // ==========================================GOOGLE MAPS CALLBACKS==========================================

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Logger.c(TAG, "onMapReady-->>");
        // setupMap must come first, because initMapLocation's moveCamera and addMarker need the
        // googleMap field.
        this.setupMap(googleMap);
        this.initMapLocation();
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            this.handleNewLocation(location);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Without permission the connection is kept but neither the last location nor updates are
        // read.
        if (this.hasLocationPermission()) {
            Logger.c(TAG, "onConnected: +");
            // Uses the cached fused fix at once, so the camera can move before the first update
            // arrives.
            Location location = LocationServices.FusedLocationApi.getLastLocation(this.googleApiClient);
            if (location != null) {
                this.handleNewLocation(location);
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(this.googleApiClient, this.locationRequest, this);
        }

    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {
                // The resolution is started on the activity with request code 9000, so its result
                // goes to the activity's onActivityResult, not to this fragment.
                connectionResult.startResolutionForResult(this.activity, 9000);
            } catch (IntentSender.SendIntentException e) {
                Logger.b(TAG, "Exception", e);
            }
        } else {
            Logger.a(TAG, "Location services connection failed with code " + connectionResult.getErrorCode());
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Only pick mode resolves addresses; each camera change starts a new lookup, which cancels
        // the previous one.
        if (this.inputType == 1) {
            this.lookupAddress(cameraPosition.target);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Logger.c(TAG, "onMarkerClick");
        // Returning true consumes the click, so the map neither recenters on the marker nor
        // toggles its info window; the window shown in addMarker stays up.
        return true;
    }

    @Override
    public boolean onMyLocationButtonClick() {
        if (hasLocationPermission()) {
            // With permission, the settings checks in promptLocationSettings run; without it, the
            // permission is requested again.
            this.promptLocationSettings();
        } else {
            this.requestLocationPermission();
        }
        // Returning false lets the map still perform its default move to the device location.
        return false;
    }

    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        switch (menuId) {
            case 151:
                // Directions need a device fix; they run from lastLocation to the received target.
                if (this.lastLocation != null) {
                    this.listener.openDirections(new LatLng(this.lastLocation.getLatitude(), this.lastLocation.getLongitude()), this.targetLatLng);
                } else {
                    this.activity.showToastAsync(this.resources.getString(R.string.msg_not_load_location), Toast.LENGTH_LONG);
                }
                break;
            case 152:
                this.listener.openMap(this.targetLatLng, this.address);
                break;
            // 1019 is not among the items built in initMenuItems; the only other place this
            // listener is handed out is promptLocationSettings, through LocationHelper.
            case 1019:
                try {
                    if (this.activity != null) {
                        // Opens the system location-source settings; an ActivityNotFoundException
                        // is only logged.
                        this.activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                } catch (ActivityNotFoundException e) {
                    Logger.b(TAG, "Exception" + e);
                }
                break;
            default:
                break;
        }
    }

    private void initMenuItems() {
        this.menuItems = new ArrayList<>();
        // The last constructor argument is the menu id matched in onIconClickListener.
        MenuItem2 directItem = new MenuItem2(this.resources.getString(R.string.menu_location_direct), -1, null, 151);
        MenuItem2 mapsItem = new MenuItem2(this.resources.getString(R.string.menu_location_open_maps), -1, null, 152);
        this.menuItems.add(directItem);
        this.menuItems.add(mapsItem);
    }

    private void updateViewVisibility() {
        // Both branches set the same title. setAddressLoading(false) puts the panel into its
        // progress state until a lookup finishes.
        if (this.inputType == 1) {
            this.moreButton.setVisibility(View.GONE);
            this.agreeText.setVisibility(View.VISIBLE);
            this.titleText.setText(this.resources.getString(R.string.title_share_location));
            this.markerOptionLayout.setVisibility(View.VISIBLE);
            this.centerIcon.setVisibility(View.VISIBLE);
            this.friendButton.setVisibility(View.GONE);
            this.setAddressLoading(false);
        } else {
            this.moreButton.setVisibility(View.VISIBLE);
            this.agreeText.setVisibility(View.GONE);
            this.titleText.setText(this.resources.getString(R.string.title_share_location));
            this.markerOptionLayout.setVisibility(View.GONE);
            this.centerIcon.setVisibility(View.GONE);
            this.friendButton.setVisibility(View.VISIBLE);
            this.setAddressLoading(false);
        }
    }

    // ==========================================LOCATION SETUP==========================================

    private void buildApiClient() {
        this.googleApiClient = new GoogleApiClient.Builder(this.activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        // Asks for high-accuracy fixes every 10,000 ms, accepting them as often as every 1,000 ms
        // when fixes are available sooner.
        this.locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000L)
                .setFastestInterval(1000L);
    }

    private void setupMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // The my-location layer is enabled only if permission is held when the map becomes ready;
        // nothing here enables it later.
        if (this.hasLocationPermission()) {
            this.googleMap.setMyLocationEnabled(true);
        }
        this.googleMap.getUiSettings().setZoomControlsEnabled(false);
        this.googleMap.getUiSettings().setCompassEnabled(false);
        this.setupInfoWindow();
        this.adjustLocationButton();

        // Registering the camera listener is what drives the address lookups in pick mode.
        this.googleMap.setOnCameraChangeListener(this);
        this.googleMap.setOnMarkerClickListener(this);
        this.googleMap.setOnMyLocationButtonClickListener(this);
    }

    private void setupInfoWindow() {
        this.googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                TextView titleText = (TextView) infoWindowView.findViewById(R.id.marker_option_title);
                TextView addressText = (TextView) infoWindowView.findViewById(R.id.marker_option_content);

                titleText.setText(marker.getTitle());
                addressText.setText(marker.getSnippet());

                // Because this never returns null, the Maps API uses this view as the whole window
                // and does not call getInfoContents.
                return infoWindowView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }

    private void adjustLocationButton() {
        try {
            // Looks up the child view with id 2 inside the map fragment's view; a null view or
            // layout params of another type throw, and the exception is caught and logged.
            final View zoomControls = this.mapFragment.getView().findViewById(2);
            if (zoomControls != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) zoomControls.getLayoutParams();
                // A rule value of 0 removes top alignment so the bottom rule can take effect.
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                int margin = 30;
                // Margins are in pixels: 30 on the right and bottom edges.
                params.setMargins(0, 0, margin, margin);
            }
        } catch (Exception e) {
            Logger.b(TAG, "Exception", e);
        }
    }

    private void requestLocationPermission() {
        // The callback is registered before the request so the result reaches onPermissionsResult;
        // request code 2 is matched there. Only the coarse permission is requested.
        PermissionHelper.a((PermissionHelper.PermissionCallback2) this);
        PermissionHelper.a(this.activity, Manifest.permission.ACCESS_COARSE_LOCATION, 2);
    }

    @Override
    public void onPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        Logger.c(TAG, "onPermissionsResult: " + requestCode);
        // A grant is acted on only while resumed (handler non-null); when PermissionHelper.a
        // rejects the results, the host activity finishes whatever the request code.
        if (this.handler != null && requestCode == 2
                && PermissionHelper.a(grantResults)) {
            loadLastLocation();
        } else if (!PermissionHelper.a(grantResults) && getActivity() != null) {
            getActivity().finish();
        }
    }

    private void initMapLocation() {
        // An empty or null provider skips reading the cached fix, but the camera step below still
        // runs.
        String provider = LocationHelper.a(this.appController).a(this.locationManager);

        if (!TextUtils.isEmpty(provider)) {
            if (this.hasLocationPermission()) {
                try {
                    Location location = this.locationManager.getLastKnownLocation(provider);
                    if (location != null) {
                        this.lastLocation = location;
                    }
                } catch (SecurityException e) {
                    Logger.b(TAG, "SecurityException", e);
                } catch (IllegalArgumentException e) {
                    Logger.b(TAG, "IllegalArgumentException", e);
                } catch (Exception e) {
                    Logger.b(TAG, "Exception", e);
                }
            } else {
                this.requestLocationPermission();
            }
        }
        // In pick mode, centers on the cached fix if there is one; otherwise the first fix in
        // handleNewLocation does it.
        if (this.inputType == 1) {
            if (this.lastLocation != null) {
                this.moveCamera(new LatLng(this.lastLocation.getLatitude(), this.lastLocation.getLongitude()), 13.0F);
            }
        } else {
            // In received mode, parses the stored strings, then moves and adds the marker whatever
            // the provider result above.
            targetLatLng = new LatLng(Double.parseDouble(this.latitude), Double.parseDouble(this.longitude));
            this.moveCamera(targetLatLng, 13.0F);
            this.marker = this.addMarker(targetLatLng, this.resources.getString(R.string.title_market_received_location), this.address);
        }
    }

    /**
     * The only caller is onPermissionsResult; a SecurityException is still caught and logged.
     */
    @SuppressWarnings( {"MissingPermission"})
    private void loadLastLocation() {
        String provider = LocationHelper.a(this.appController).a(this.locationManager);
        if (!TextUtils.isEmpty(provider)) {
            try {
                Location lastLocation = this.locationManager.getLastKnownLocation(provider);
                if (lastLocation != null) {
                    this.lastLocation = lastLocation;
                    // Unlike initMapLocation, this recenters in either mode.
                    this.moveCamera(new LatLng(this.lastLocation.getLatitude(), this.lastLocation.getLongitude()),
                            13.0F);
                }
            } catch (SecurityException e) {
                Logger.b(TAG, "SecurityException", e);
            } catch (IllegalArgumentException e) {
                Logger.b(TAG, "IllegalArgumentException", e);
            } catch (Exception e) {
                Logger.b(TAG, "Exception", e);
            }
        }
    }

    private void handleNewLocation(Location location) {
        Logger.c(TAG, "handleNewLocation: " + location.getLatitude() + " longitude: " + location.getLongitude());
        this.lastLocation = location;

        // Later fixes only refresh lastLocation, so the camera does not follow the device after
        // the first fix and a user's panning in pick mode is left alone.
        if (!this.locationReceived) {
            this.locationReceived = true;

            if (this.inputType == 1) {
                this.moveCamera(new LatLng(this.lastLocation.getLatitude(), this.lastLocation.getLongitude()), 13.0F);
            }
        }
    }

    private void moveCamera(LatLng latLng, float zoomLevel) {
        // Skipped silently before onMapReady.
        if (this.googleMap != null) {
            this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
        }
    }

    private Marker addMarker(LatLng latLng, String title, String address) {
        MarkerOptions options = new MarkerOptions();
        options.title(title);
        options.snippet(address);
        options.position(latLng);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker));

        // Unlike moveCamera, this needs googleMap to be non-null; its only caller,
        // initMapLocation, runs after setupMap.
        Marker marker = this.googleMap.addMarker(options);
        marker.showInfoWindow();
        return marker;
    }

    //==========================================ADDRESS-LOOKUP==========================================

    private void setAddressLoading(boolean enable) {
        // true shows the resolved address and hides the progress view; false shows progress and
        // hides title and content.
        if (enable) {
            this.markerOptionProgress.setVisibility(View.GONE);
            this.markerOptionTitle.setVisibility(View.VISIBLE);
            this.markerOptionContent.setVisibility(View.VISIBLE);
            this.markerOptionContent.setText(this.currentAddress);
        } else {
            this.markerOptionProgress.setVisibility(View.VISIBLE);
            this.markerOptionTitle.setVisibility(View.GONE);
            this.markerOptionContent.setVisibility(View.GONE);
        }
    }

    private void lookupAddress(LatLng latLng) {
        // cancel(true) may interrupt the worker, and a cancelled task skips onPostExecute, so only
        // the latest lookup writes the current fields.
        if (this.addressTask != null) {
            this.addressTask.cancel(true);
            this.addressTask = null;
        }
        this.addressTask = new AddressLookupTask();
        // The thread pool executor lets lookups run in parallel instead of queuing on AsyncTask's
        // serial default.
        this.addressTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new LatLng[] {latLng});
    }

    private class AddressLookupTask extends AsyncTask<LatLng, Void, String> {
        /**
         * Recorded on the worker thread so that onAddressResolved stores the coordinates that were
         * looked up, not the current camera position.
         */
        private LatLng target;

        @Override
        protected String doInBackground(LatLng... params) {
            return this.reverseGeocode(params);
        }

        @Override
        protected void onPostExecute(String result) {
            this.onAddressResolved(result);
        }

        @Override
        protected void onPreExecute() {
            ShareLocationFragment.this.setAddressLoading(false);
            super.onPreExecute();
        }

        protected String reverseGeocode(LatLng... params) {
            this.target = params[0];
            // Runs on the worker thread; the result string goes to onPostExecute on the main
            // thread.
            return LocationHelper.a(appController).a(this.target.latitude, this.target.longitude);
        }

        protected void onAddressResolved(String address) {
            // A null or empty result falls back to the default string, but the coordinates are
            // still recorded, so sending still works.
            if (TextUtils.isEmpty(address)) {
                currentAddress = resources.getString(R.string.address_market_default);
            } else {
                currentAddress = address;
            }
            Logger.c(TAG, "mCurrentAddress: " + currentAddress);
            currentLatLng = this.target;
            // The first resolved lookup is what enables the send controls disabled in initViews.
            agreeText.setEnabled(true);
            markerOptionLayout.setEnabled(true);
            setAddressLoading(true);
            super.onPostExecute(address);
        }
    }

    private void sendLocation() {
        // The same fallback as in onAddressResolved, in case the address is still empty.
        if (TextUtils.isEmpty(this.currentAddress)) {
            this.currentAddress = this.resources.getString(R.string.address_market_default);
        }
        // Does nothing until a lookup has finished and set currentLatLng.
        if (this.currentLatLng != null) {
            String lat = String.valueOf(this.currentLatLng.latitude);
            String lng = String.valueOf(this.currentLatLng.longitude);
            this.listener.sendLocationInfo(this.currentAddress, lat, lng);
        }
    }

    private void promptLocationSettings() {
        // LocationHelper.b() is checked first; c() is checked only when b() returns true, so at
        // most one follow-up call with iconClickListener is made per click.
        if (!LocationHelper.a(this.appController).b()) {
            LocationHelper.a(this.appController).b(this.activity, this.iconClickListener);
        } else if (!LocationHelper.a(this.appController).c()) {
            LocationHelper.a(this.appController).c(this.activity, this.iconClickListener);
        }
    }

    // ==========================================EXPORTS INTERFACE==========================================

    public interface OnShareLocationListener {
        /**
         * Coordinates arrive as String.valueOf text; for example, a latitude of 10.5 is passed as
         * "10.5".
         */
        void sendLocationInfo(String locationTitle, String latitude, String longitude);

        /**
         * from is the last device fix and to is targetLatLng.
         */
        void openDirections(LatLng from, LatLng to);

        /**
         * Receives targetLatLng together with the address read from arguments or saved state.
         */
        void openMap(LatLng latLng, String address);
    }
}
