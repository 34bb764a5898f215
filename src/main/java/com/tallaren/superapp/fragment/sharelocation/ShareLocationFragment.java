/*
 * Hosts a Google map in one of two modes, chosen by an integer type read from the fragment
 * arguments or saved state: type 1 lets the user pick a spot to share, and any other value shows a
 * location someone else shared. In share mode, every camera change starts a background
 * reverse-geocode of the map centre. Its result fills the centre-marker panel, enables the send
 * controls, and a tap then hands the address and centre coordinates to the host activity through
 * OnFragmentAppInfoListener. In received mode, the camera animates to the received coordinates, a
 * marker with a custom info window is added, and an overflow menu offers directions or opening the
 * spot in a maps app. Location permission goes through PermissionHelper with request code 2; a
 * denial finishes the host activity.
 */
package com.tallaren.superapp.fragment.sharelocation;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.ShareLocationActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.helper.LocationHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

/**
 * Registers itself as the map, camera, marker, my-location-button, overflow-click and
 * permission-result callback, so all of these paths land in this one object and share its fields.
 */
public class ShareLocationFragment extends Fragment implements OnMapReadyCallback,
        GoogleMap.OnCameraChangeListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMyLocationButtonClickListener,
        GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks,
        LocationListener,
        ClickListener.IconListener, PermissionHelper.RequestPermissionsResult {

    private static final String TAG = "ShareLocationFragment";
    private View rootView;

    private ApplicationController mApplication;
    /**
     * Points to this fragment only between onResume and onPause, so the overflow menu and
     * location-setting dialogs opened while paused get a null handler.
     */
    private ClickListener.IconListener mClickHandler;
    private ShareLocationActivity mParentActivity;
    private Resources mRes;
    /**
     * Non-null only while resumed; onPermissionsResult reads it as a resumed check and never posts
     * to it.
     */
    private Handler mHandler;
    private OnFragmentAppInfoListener mListener;
    private ArrayList<ItemContextMenu> listItemOverFlow;
    //----Maps----
    private GoogleMap mMap;
    /**
     * Address of the last geocoded map centre, shown in the centre panel and returned on send;
     * empty results are replaced with the default address string.
     */
    private String mCurrentAddress;
    /**
     * Received values stay strings as passed in; they are parsed with Double.parseDouble each time
     * a LatLng is needed, which throws on null or non-numeric text.
     */
    private String mReceivedAddress, mReceivedLatitude, mReceivedLongitude;
    /**
     * Set only when a geocode finishes, so it stays null until the first lookup completes, and
     * returnShareLocation sends nothing while it is null.
     */
    private LatLng mCurrentLatLngCenter;
    /**
     * Built from the received strings; the overflow actions for directions and open-in-maps read
     * it.
     */
    private LatLng mReceivedLatLng;
    private Marker mReceivedMarker;
    private SupportMapFragment mapFragment;
    /**
     * At most one lookup is tracked; a new camera change cancels the previous task, and onPause
     * cancels it too.
     */
    private getCurrentAddressAsyncTask mGetCurrentAddressAsyncTask;
    //---- config ---
    private int mType;
    //----- ActionBar ----
    private View mActionBarView;
    private EllipsisTextView mTvwTitle;
    private TextView mTvwContinue;
    private ImageView mImgBack, mImgOption;
    //--- marker center ---
    private RelativeLayout mLlCenterMarkerLayout;
    private TextView mTvwCenterMarkerTitle, mTvwCenterMarkerAddress;
    private ProgressLoading mPgbCenterMarkerLoading;
    private ImageView mImgCenterMakerIcon, mImgFriendLocation;
    //---- marker option ----
    private View markerInfoView;
    //Location services ---
    private static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    private FusedLocationProviderClient fusedLocationClient;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private LocationManager mLocationManager;
    private Location myLocation;
    private boolean updateMyLocation = false;

    /**
     * Stores the four values under the same keys that getData and onSaveInstanceState use, so
     * arguments and saved state stay interchangeable.
     */
    public static ShareLocationFragment newInstance(int type, String address, String latitude, String longitude) {
        ShareLocationFragment fragment = new ShareLocationFragment();
        Bundle args = new Bundle();
        args.putInt("data_location_input_type", type);
        args.putString("data_location_address", address);
        args.putString("data_location_latitude", latitude);
        args.putString("data_location_longitude", longitude);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host must be a ShareLocationActivity, because of the cast on the next line, and must
     * also implement OnFragmentAppInfoListener; a failed listener cast is logged and rethrown with
     * a message.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mParentActivity = (ShareLocationActivity) activity;
        mApplication = (ApplicationController) mParentActivity.getApplicationContext();
        mLocationManager = (LocationManager) mParentActivity.getSystemService(Context.LOCATION_SERVICE);
        mRes = mParentActivity.getResources();
        // Runs after mRes is assigned, because the menu labels come from resources.
        initOverFlowMenu();
        try {
            mListener = (OnFragmentAppInfoListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentSettingListener");
        }
    }

    /**
     * The last constructor argument of each item, 151 or 152, is the flag passed back to
     * onIconClickListener when that item is tapped.
     */
    private void initOverFlowMenu(){
        listItemOverFlow = new ArrayList<>();
        listItemOverFlow.add(new ItemContextMenu(mRes.getString(R.string.menu_location_direct),-1,null,
                151));
        listItemOverFlow.add(new ItemContextMenu(mRes.getString(R.string.menu_location_open_maps),-1,null,
                152));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission request can start before any view exists; its outcome arrives later in
        // onPermissionsResult.
        if (!hasPermissionLocation()) {
            showDialogRequestPermission();
        }
        // getDeviceLocation uses this client after the map is ready.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mParentActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_share_location, container, false);
        // Must come before findComponentViews, because drawDetail there reads mType.
        getData(savedInstanceState);
        findComponentViews(rootView, inflater);
        // onMapReady arrives later, so listeners wired on the next line can fire before mMap
        // exists; moveCamera guards against that.
        mapFragment.getMapAsync(this);
        setListener();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the setCallBack in showDialogRequestPermission.
        PermissionHelper.removeCallBack(this);
        mListener = null;
    }

    private void connectLocationUpdates() {
        if (mGoogleApiClient == null) {
            initGoogleApiClient();
        }
        if (mGoogleApiClient.isConnected()) {
            if (hasPermissionLocation()) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            }
        } else {
            mGoogleApiClient.connect();
        }
    }


    /**
     * Khởi tạo đối tượng GoogleApiClient.
     */
    private void initGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(mParentActivity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000L)
                .setFastestInterval(1000L);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (hasPermissionLocation()) {
            Log.d(TAG, "onConnected: +");
            Location location = LocationServices.FusedLocationApi
                    .getLastLocation(mGoogleApiClient);
            if (location != null) {
                handleNewLocation(location);
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    mGoogleApiClient, mLocationRequest, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(mParentActivity,
                        CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                // Log the error
                Log.e(TAG, "Exception", e);
            }
        } else {
            /*
             * Nếu không có resolution có sẵn, thì ghi log lỗi
             */
            Log.i(TAG, "Location services connection failed with code " + connectionResult.getErrorCode());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            handleNewLocation(location);
        }
    }

    private void handleNewLocation(Location location) {
        Log.d(TAG, "handleNewLocation: " + location.getLatitude() + " longitude: " + location.getLongitude());
        myLocation = location;
        if (!updateMyLocation) {
            updateMyLocation = true;
            if (mType == 1) { // share
                moveCamera(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 13.0F);
            }
        }
    }

    /**
     * True only when PermissionHelper reports neither the coarse nor the fine location permission
     * as declined.
     */
    private boolean hasPermissionLocation() {
        return !PermissionHelper.declinedPermission(mParentActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION) &&
                !PermissionHelper.declinedPermission(mParentActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION);

    }


    /**
     * Finds the map as a child fragment by id, installs a freshly inflated ab_detail layout as the
     * host toolbar, and looks up the title and buttons inside mActionBarView, which is read from
     * the activity before that swap.
     */
    private void findComponentViews(View rootView, LayoutInflater inflater) {
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment_send_location_map_layout);
        mLlCenterMarkerLayout = (RelativeLayout) rootView.findViewById(R.id.marker_option_layout);
        mTvwCenterMarkerTitle = (TextView) rootView.findViewById(R.id.marker_option_title);
        mTvwCenterMarkerAddress = (TextView) rootView.findViewById(R.id.marker_option_content);
        mPgbCenterMarkerLoading = (ProgressLoading) rootView.findViewById(R.id.marker_option_progress);
        mImgCenterMakerIcon = (ImageView) rootView.findViewById(R.id.fragment_send_location_marker_center_icon);
        mImgFriendLocation = (ImageView) rootView.findViewById(R.id.fragment_send_location_friend_btn);
        //----action bar ----
        mActionBarView = mParentActivity.getmToolBarView();
        View mCurrentActionBarView = inflater.inflate(R.layout.ab_detail, null);
        mParentActivity.setCustomViewToolBar(mCurrentActionBarView);
        mTvwTitle = (EllipsisTextView) mActionBarView.findViewById(R.id.ab_title);
        mImgBack = (ImageView) mActionBarView.findViewById(R.id.ab_back_btn);
        mImgOption = (ImageView) mActionBarView.findViewById(R.id.ab_more_btn);
        mTvwContinue = (TextView) mActionBarView.findViewById(R.id.ab_agree_text);
        // marker option view
        markerInfoView = inflater.inflate(R.layout.marker_option_layout, null);
        mTvwContinue.setText(R.string.send_location);
        // The send text and the centre panel start disabled; the geocode task's onPostExecute
        // enables both, so neither can send before a centre coordinate exists.
        mTvwContinue.setEnabled(false);
        mLlCenterMarkerLayout.setEnabled(false);
        //---set layout theo type ----
        drawDetail();
    }

    //Hàm set giao diện theo loại::
    private void drawDetail() {
        if (mType == 1) { // share
            mImgOption.setVisibility(View.GONE);
            mTvwContinue.setVisibility(View.VISIBLE);
            mTvwTitle.setText(mRes.getString(R.string.title_share_location));
            mLlCenterMarkerLayout.setVisibility(View.VISIBLE);
            mImgCenterMakerIcon.setVisibility(View.VISIBLE);
            mImgFriendLocation.setVisibility(View.GONE);
            showOrHideDetailMarkerCenter(false);
        } else { // received {type =2}
            mImgOption.setVisibility(View.VISIBLE);
            mTvwContinue.setVisibility(View.GONE);
            mTvwTitle.setText(mRes.getString(R.string.title_share_location));
            mLlCenterMarkerLayout.setVisibility(View.GONE);
            mImgCenterMakerIcon.setVisibility(View.GONE);
            mImgFriendLocation.setVisibility(View.VISIBLE);
            showOrHideDetailMarkerCenter(false);
        }
    }

    /**
     * Arguments win; saved state is read only when the fragment has no arguments. Absent keys
     * leave mType at 0 and the strings null.
     */
    private void getData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            mType = args.getInt("data_location_input_type");
            mReceivedAddress = args.getString("data_location_address");
            mReceivedLatitude = args.getString("data_location_latitude");
            mReceivedLongitude = args.getString("data_location_longitude");
        } else {
            if (savedInstanceState != null) {
                mType = savedInstanceState.getInt("data_location_input_type");
                mReceivedAddress = savedInstanceState.getString("data_location_address");
                mReceivedLatitude = savedInstanceState.getString("data_location_latitude");
                mReceivedLongitude = savedInstanceState.getString("data_location_longitude");
            }
        }
    }

    /**
     * True shows the title and the geocoded address; false hides them behind the spinner while a
     * lookup is pending.
     */
    private void showOrHideDetailMarkerCenter(boolean is_discover) {
        if (is_discover) {
            mPgbCenterMarkerLoading.setVisibility(View.GONE);
            mTvwCenterMarkerTitle.setVisibility(View.VISIBLE);
            mTvwCenterMarkerAddress.setVisibility(View.VISIBLE);
            mTvwCenterMarkerAddress.setText(mCurrentAddress);

        } else {
            mPgbCenterMarkerLoading.setVisibility(View.VISIBLE);
            mTvwCenterMarkerTitle.setVisibility(View.GONE);
            mTvwCenterMarkerAddress.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        setBackListener();
        setAbSendListener();
        setMarkerCenterListener();
        setButtonMoreListener();
        setButtonFriendLocationListener();
    }

    private void setAbSendListener() {
        mTvwContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnShareLocation();
            }
        });
    }

    private void setBackListener() {
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mParentActivity.onBackPressed();
            }
        });
    }

    private void setButtonMoreListener() {
        mImgOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupHelper.getInstance().showOrHideOverFlowMenu(mImgOption,
                        mClickHandler,
                        listItemOverFlow);
            }
        });
    }

    private void setButtonFriendLocationListener() {
        mImgFriendLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the received mode reacts. The LatLng is built once, if it is still null,
                // and reused for every later tap.
                if (mType == 2) {
                    if(mReceivedLatLng == null){
                        mReceivedLatLng = new LatLng(Double.parseDouble(mReceivedLatitude), Double.parseDouble(mReceivedLongitude));
                    }
                    moveCamera(mReceivedLatLng, 13.0F);

                }
            }
        });
    }

    private void setMarkerCenterListener() {
        mLlCenterMarkerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnShareLocation();
            }
        });
    }

    /**
     * Substitutes the default address if none was geocoded. Coordinates go out as String.valueOf
     * text; for example, a centre at latitude 21.0285 is sent as "21.0285". With no centre yet,
     * the listener is not called.
     */
    private void returnShareLocation() {
        if (TextUtils.isEmpty(mCurrentAddress)) {
            mCurrentAddress = mRes.getString(R.string.address_market_default);
        }
        if (mCurrentLatLngCenter != null) {
            String currentLatetude = String.valueOf(mCurrentLatLngCenter.latitude);
            String currentLongitude = String.valueOf(mCurrentLatLngCenter.longitude);
            mListener.returnResultShareLocation(mCurrentAddress, currentLatetude, currentLongitude);
        }
    }

    @Override
    public void onResume() {
        // Set before super.onResume so callbacks fired during resume already see a live handler.
        mClickHandler = this;
        mHandler = new Handler();
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mGetCurrentAddressAsyncTask != null) {
            // cancel(true) means onPostExecute will not run for this task, so no view updates
            // arrive after pause.
            mGetCurrentAddressAsyncTask.cancel(true);
            mGetCurrentAddressAsyncTask = null;
        }
        mClickHandler = null;
        mHandler = null;
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves only the received-mode inputs under the argument keys; the share-mode centre and
        // address are not kept and are rebuilt by the next camera change.
        outState.putInt("data_location_input_type", mType);
        outState.putString("data_location_address", mReceivedAddress);
        outState.putString("data_location_latitude", mReceivedLatitude);
        outState.putString("data_location_longitude", mReceivedLongitude);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Dismisses any open overflow popup so it does not outlive the visible fragment.
        PopupHelper.getInstance().destroyOverFlowMenu();
        super.onStop();
    }

    /**
     * initMaps runs first so mMap is set before the location callback calls moveCamera or
     * createMarkerOption. The permission dialog opens only when both fine and coarse are
     * ungranted; having either one enables the my-location layer.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d(TAG, "onMapReady-->>");
        initMaps(googleMap);
        if (ContextCompat.checkSelfPermission(mParentActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mParentActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            showDialogRequestPermission();
        } else {
            mMap.setMyLocationEnabled(true);
        }
        getDeviceLocation();
    }

    /**
     * Does nothing until the map is ready; otherwise it animates to the point at zoom level 13,
     * the level used at every call site here.
     */
    private void moveCamera(LatLng latLng, float zoom) {
        if (mMap != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
            mMap.animateCamera(update);
        }
    }

    /**
     * Sets plain road tiles, hides zoom and compass controls, installs the info-window adapter,
     * and registers this fragment for camera changes, marker clicks and my-location-button clicks.
     */
    private void initMaps(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        if (hasPermissionLocation()) {
            mMap.setMyLocationEnabled(true);
        }
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setCompassEnabled(false);
        customInfoWindownAdapterMaps();
        setLayoutLocationButton();
        mMap.setOnCameraChangeListener(this);
        mMap.setOnMarkerClickListener(this);
        mMap.setOnMyLocationButtonClickListener(this);
    }

    // Moves the map's my-location button (view id 2) to the bottom corner
    private void setLayoutLocationButton() {
        try {
            // Any failure while repositioning, such as a missing map view or a different layout
            // params type, is logged and the button keeps its default place.
            View locationButton = mapFragment.getView().findViewById(2);
            if (locationButton != null) {
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
                // Clears the top alignment before adding the bottom one; otherwise RelativeLayout
                // would stretch the view between both rules.
                rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                rlp.setMargins(0, 0, 30, 30);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }

    }

    private void customInfoWindownAdapterMaps() {
        // Because getInfoWindow returns a view, the Maps API uses it as the whole window and never
        // calls getInfoContents.
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                TextView title = (TextView) markerInfoView.findViewById(R.id.marker_option_title);
                TextView content = (TextView) markerInfoView.findViewById(R.id.marker_option_content);
                title.setText(marker.getTitle());
                content.setText(marker.getSnippet());
                return markerInfoView;
            }

            @Override
            public View getInfoContents(Marker arg0) {
                return null;
            }
        });
    }

    // camera
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (mType == 1) {
            getCurrentAdddress(cameraPosition.target);
        }
    }

    /**
     * Cancelling first keeps only the latest target's result; the cast is needed because
     * executeOnExecutor returns the AsyncTask base type. The thread-pool executor lets lookups
     * overlap instead of queueing behind other serial tasks.
     */
    private void getCurrentAdddress(LatLng currentLatLng) {
        if (mGetCurrentAddressAsyncTask != null) {
            mGetCurrentAddressAsyncTask.cancel(true);
            mGetCurrentAddressAsyncTask = null;
        }
        mGetCurrentAddressAsyncTask = (getCurrentAddressAsyncTask) new getCurrentAddressAsyncTask()
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, currentLatLng);
    }

    /**
     * Returning true consumes the click, so the map neither recentres on the marker nor toggles
     * its info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Log.d(TAG, "onMarkerClick");
        return true;
    }

    /**
     * Returning false lets the map still perform its default move to the device location after the
     * checks.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        if (hasPermissionLocation()) {
            checkShowDialogSettingLocation();
        } else {
            showDialogRequestPermission();
        }
        return false;
    }

    //check if location services are on or off.----
    private void checkShowDialogSettingLocation() {
        if (!LocationHelper.getInstant(mApplication).isLocationServiceEnabled()) {
            LocationHelper.getInstant(mApplication).showDialogSettingLocationProviders(mParentActivity, mClickHandler);
        } else if (!LocationHelper.getInstant(mApplication).isNetworkLocationEnabled()) {
            LocationHelper.getInstant(mApplication).showDialogSettingHighLocation(mParentActivity, mClickHandler);
        }
    }

    /**
     * Flags 151 and 152 come from the overflow items built in initOverFlowMenu.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int flag) {
        switch (flag) {
            case 151:
                // Directions need the device fix from getDeviceLocation; without one, a long toast
                // is shown instead.
                if (myLocation != null) {
                    mListener.navigateToDirect(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), mReceivedLatLng);
                } else {
                    mParentActivity.showToast(mRes.getString(R.string.msg_not_load_location), Toast.LENGTH_LONG);
                }
                break;
            case 152:
                mListener.navigateToMaps(mReceivedLatLng, mReceivedAddress);
                break;
            // Opens the system location-source settings; the null check covers taps that arrive
            // after the activity reference is gone.
            case 1019:
                try {
                    if (mParentActivity != null)
                        mParentActivity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "Exception" + e);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Continues only while resumed (mHandler set), for request code 2, with every grant given; it
     * then enables the my-location layer and fetches the location again.
     */
    @Override
    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.d(TAG, "onPermissionsResult: " + requestCode);
        if (mHandler != null && requestCode == 2 && PermissionHelper.verifyPermissions(grantResults)) {
            if (ContextCompat.checkSelfPermission(mParentActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(mParentActivity, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                mMap.setMyLocationEnabled(true);
                getDeviceLocation();
            }
        } else if (!PermissionHelper.verifyPermissions(grantResults) && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Registers the callback before asking, so the result can reach onPermissionsResult; code 2
     * matches the check there. Only the coarse permission is requested.
     */
    private void showDialogRequestPermission() {
        PermissionHelper.setCallBack(this);
        PermissionHelper.requestPermissionWithGuide(mParentActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                2);
    }

    /**
     * Khi cấu hình thay đổi, loại bỏ OverFlowMenu
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        PopupHelper.getInstance().destroyOverFlowMenu();
    }

    private void processOnMapReady() {
        //---Current Location ----
        String provider = LocationHelper.getInstant(mApplication).getBestAvailableLocationProvider(mLocationManager);
        if (!TextUtils.isEmpty(provider)) {
            if (hasPermissionLocation()) {
                try {
                    Location location = mLocationManager.getLastKnownLocation(provider);
                    if (location != null) {
                        myLocation = location;
                    }
                } catch (SecurityException e) {
                    Log.e(TAG, "SecurityException", e);
                } catch (IllegalArgumentException e) {
                    Log.e(TAG, "IllegalArgumentException", e);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                }
            } else {
                showDialogRequestPermission();
            }
        }

        // set markert
        if (mType == 1) { // share
            if (myLocation != null) {
                moveCamera(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 13.0F);
            }
        } else { // received {type =2}
            mReceivedLatLng = new LatLng(Double.parseDouble(mReceivedLatitude), Double.parseDouble(mReceivedLongitude));
            moveCamera(mReceivedLatLng, 13.0F);
            mReceivedMarker = createMarkerOption(mReceivedLatLng, mRes.getString(R.string.title_market_received_location), mReceivedAddress);
        }

    }

    /**
     * Fetches the fused last-known location asynchronously; because the listener is bound to the
     * activity, it is dropped when that activity stops.
     */
    private void getDeviceLocation() {
        try {
            Task<Location> locationResult = fusedLocationClient.getLastLocation();
            locationResult.addOnSuccessListener(mParentActivity, location -> {
                // Share mode keeps the camera where it is if no fix is cached. The received branch
                // ignores the fix, parses the stored coordinates, moves there and adds a marker;
                // each run adds a new marker and replaces the stored reference.
                if (mType == 1) {
                    // Set the map's camera position to the current location of the device.
                    if (location != null) {
                        myLocation = location;
                        moveCamera(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 13.0F);
                    }
                } else {
                    mReceivedLatLng = new LatLng(Double.parseDouble(mReceivedLatitude), Double.parseDouble(mReceivedLongitude));

                    moveCamera(mReceivedLatLng, 13.0F);
                    mReceivedMarker = createMarkerOption(mReceivedLatLng, mRes.getString(R.string.title_market_received_location), mReceivedAddress);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the ic_marker drawable and opens the info window at once; the adapter from
     * customInfoWindownAdapterMaps draws it from the title and snippet.
     */
    private Marker createMarkerOption(LatLng location, String title,
                                      String snippet) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.title(title);
        markerOptions.snippet(snippet);
        markerOptions.position(location);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker));
        Marker marker = mMap.addMarker(markerOptions);
        marker.showInfoWindow();
        return marker;
    }

    private void moveToLastLocation() {
        // Same provider lookup as processOnMapReady, but without a permission check;
        // SecurityException and other failures are only logged and leave the camera unmoved.
        String provider = LocationHelper.getInstant(mApplication).getBestAvailableLocationProvider(mLocationManager);
        if (!TextUtils.isEmpty(provider)) {
            try {
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null) {
                    myLocation = location;
                    moveCamera(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 13.0F);
                }
            } catch (SecurityException e) {
                Log.e(TAG, "SecurityException", e);
            } catch (IllegalArgumentException e) {
                Log.e(TAG, "IllegalArgumentException", e);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }
    }

    private void mapCallbackListener() {
        // The three drag callbacks only log.
        mMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {
                Log.i(TAG, "onMarkerDrag >");
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                Log.i(TAG, "onMarkerDragEnd >");
            }

            @Override
            public void onMarkerDragStart(Marker marker) {
                Log.i(TAG, "onMarkerDragStart >");
            }
        });
    }

    /**
     * Class GetCurrentAddressAsyncTask: lấy địa chỉ hiện tại theo tọa độ
     */
    private class getCurrentAddressAsyncTask extends AsyncTask<LatLng, Void, String> {
        /**
         * Written in doInBackground and read in onPostExecute, so the stored centre is exactly the
         * point that was geocoded.
         */
        private LatLng currentLatLng;

        /**
         * Runs on the main thread before the lookup, switching the panel to its spinner.
         */
        @Override
        protected void onPreExecute() {
            showOrHideDetailMarkerCenter(false);
            super.onPreExecute();
        }

        /**
         * Runs off the main thread; the helper's string may be empty, and onPostExecute handles
         * that case.
         */
        @Override
        protected String doInBackground(LatLng... params) {
            currentLatLng = params[0];
            return LocationHelper.getInstant(mApplication)
                    .getAddressesFromLocation(currentLatLng.latitude, currentLatLng.longitude);
        }

        /**
         * An empty result becomes the default address. The coordinate is stored and both send
         * controls are enabled even then, so sending still works without a real address.
         */
        @Override
        protected void onPostExecute(String result) {
            //set name ----
            if (TextUtils.isEmpty(result)) {
                mCurrentAddress = mRes.getString(R.string.address_market_default);
            } else {
                mCurrentAddress = result;
            }
            Log.d(TAG, "mCurrentAddress: " + mCurrentAddress);
            mCurrentLatLngCenter = currentLatLng;
            mTvwContinue.setEnabled(true);
            mLlCenterMarkerLayout.setEnabled(true);
            showOrHideDetailMarkerCenter(true);
            super.onPostExecute(result);
        }
    }

    /*----------------------------------------- interfaces ---------------------------------------------*/

    public interface OnFragmentAppInfoListener {

        void navigateToMaps(LatLng latLng, String address);
        void navigateToDirect(LatLng current, LatLng latLng);
        /**
         * The coordinates arrive as String.valueOf text of the map centre, not as numbers.
         */
        void returnResultShareLocation(String address, String latitude, String longitude);
    }
}
