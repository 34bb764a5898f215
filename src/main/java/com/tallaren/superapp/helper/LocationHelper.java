/*
 * Tracks the device's location for the app and helps show it. A process-wide singleton caches one
 * coordinate pair in shared preferences, refreshes it through the fused location client and hands
 * results to one registered GetLocationListener. getCurrentLatLng answers from the cached fix when
 * it can; otherwise connectGoogleApiClient connects, and the connection callback either delivers
 * the last known fix or starts updates that arrive in locationListener. A separate path,
 * getMyLocation, asks configured lookup URLs in turn for an IP-based location at most once per 30
 * days and posts the result through sendMyLocation. The rest builds map URLs, checks providers and
 * GL ES support, and shows confirm dialogs.
 */
package com.tallaren.superapp.helper;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ConfigurationInfo;
import android.content.res.Resources;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.firebase.FireBaseHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.restful.StringRequest;
import com.tallaren.superapp.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class LocationHelper {
    private static final String TAG = LocationHelper.class.getSimpleName();
    /**
     * MAPS_VIEW takes latitude, longitude and a label for a pin query at zoom 14; DIRECT_MAPS
     * takes start latitude and longitude, then end latitude and longitude.
     */
    private final static String MAPS_VIEW = "http://maps.google.com/maps?q=loc:%1$s,%2$s(%3$s)&z=14";
    private final static String DIRECT_MAPS = "http://maps.google.com/maps?saddr=%1$s,%2$s&daddr=%3$s,%4$s";
    /**
     * Takes center latitude, longitude, zoom, width and height, then latitude and longitude again
     * for the marker.
     */
    private final static String THUMBNAIL_MAPS_URL = "https://maps.googleapis.com/maps/api/staticmap?center=%s,%s&zoom=%d&size=%dx%d&markers=color:purple|%s,%s";
    /**
     * Created lazily by getInstant and never reset in this class.
     */
    private static LocationHelper mInstant;

    /**
     * Built by initGoogleApiClient and set back to null by disconnectGoogleApiClient, so a null
     * value means the next connect must rebuild it together with mLocationRequest.
     */
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private LocationManager mLocationManager;
    private ApplicationController mApplication;
    /**
     * Last known fix, seeded from preferences in the constructor and replaced by each fix from the
     * fused client; stays null when nothing has been cached yet.
     */
    private Location currentLocation;
    /**
     * Only one listener is held; each getCurrentLatLng or setGetLocationListener call replaces the
     * previous one, and every later fix, suspension or connection failure reaches whichever was
     * set last.
     */
    private GetLocationListener mGetLocationListener;
    /**
     * The "lat;lon" string last read from or written to preferences; saveLastLocationToPref writes
     * only while it is empty.
     */
    private String currentLocationPrefString;
    private Context mContext;
    private SharedPreferences mPref;

    private GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle connectionHint) {
            // A callback can still arrive after disconnectGoogleApiClient has nulled the client
            // and request, so those cases return without touching the location API.
            if (mGoogleApiClient == null || mLocationRequest == null || locationListener == null) {
                return;
            }
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            // With no last fix on the device, high-accuracy updates start and the first result
            // comes through locationListener; otherwise the last fix is delivered at once and no
            // updates are requested.
            if (lastLocation == null) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, locationListener);
            } else {
                currentLocation = lastLocation;
                saveLastLocationToPref(currentLocation);
                if (mGetLocationListener != null) {
                    mGetLocationListener.onResponse(currentLocation);
                }
                Log.d(TAG, "onConnected: +");
            }
        }

        @Override
        public void onConnectionSuspended(int cause) {
            // Suspension and connection failure both report onFail without retrying; a caller must
            // connect again to get a fix.
            if (mGetLocationListener != null) {
                mGetLocationListener.onFail();
            }
        }
    };

    private GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult result) {
            if (mGetLocationListener != null) {
                mGetLocationListener.onFail();
            }
        }
    };

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            Log.d(TAG, "locationListener: onLocationChanged-: ");
            // Every non-null fix updates the in-memory location and notifies the listener, so with
            // the 10 s interval from initGoogleApiClient the listener can be called repeatedly
            // until disconnect removes the updates.
            if (location != null) {
                currentLocation = location;
                saveLastLocationToPref(currentLocation);
                if (mGetLocationListener != null) {
                    mGetLocationListener.onResponse(currentLocation);
                }
            }
        }
    };

    private LocationHelper(ApplicationController app) {
        mApplication = app;
        // The application context serves resources, the geocoder and system services, so the
        // singleton holds no activity.
        mContext = mApplication.getApplicationContext();
        mRes = mContext.getResources();
        mPref = mApplication.getSharedPreferences("com.viettel.reeng.app",
                Context.MODE_PRIVATE);
        mLocationManager = (LocationManager) mApplication.getSystemService(Context.LOCATION_SERVICE);
        //init current location
        getLocationFromPref();
    }

    /**
     * get singleton
     */
    public static synchronized LocationHelper getInstant(ApplicationController application) {
        // synchronized so two threads cannot create two instances; the application passed on later
        // calls is ignored.
        if (mInstant == null) {
            mInstant = new LocationHelper(application);
        }
        return mInstant;
    }

    private void initGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(mApplication)
                .addConnectionCallbacks(connectionCallbacks)
                .addOnConnectionFailedListener(connectionFailedListener)
                .addApi(LocationServices.API)
                .build();
        // High accuracy with updates about every 10 000 ms, but accepted as often as every 1000 ms
        // when faster fixes are available.
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10 * 1000)
                .setFastestInterval(1000);
    }

    public void connectGoogleApiClient() {
        // When either location permission is declined nothing is built or connected, and the
        // listener gets neither onResponse nor onFail.
        if (declinedPermissionLocation()) {
            return;
        }
        // Client and request are rebuilt together after a disconnect; otherwise the existing
        // client is reused and connect is called again.
        if (mGoogleApiClient == null || mLocationRequest == null) {
            initGoogleApiClient();
        }
        mGoogleApiClient.connect();
    }

    public void disconnectGoogleApiClient() {
        // Updates are removed only from a connected client; the fields are cleared in every case
        // so the next connectGoogleApiClient builds a fresh client.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, locationListener);
            mGoogleApiClient.disconnect();
        }
        mGoogleApiClient = null;
        mLocationRequest = null;
    }

    /**
     * check location permission is declined
     *
     * @return true if a location permission is declined
     */
    private boolean declinedPermissionLocation() {
        // Declining either the coarse or the fine permission counts as declined.
        return PermissionHelper.declinedPermission(mApplication, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                PermissionHelper.declinedPermission(mApplication, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * get latitude, longitude return Adress name
     */
    public String getAddressesFromLocation(double lat, double lon) {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(mContext, Locale.getDefault());
        try {
            // Asks for at most one result; getFromLocation runs synchronously, so this method
            // blocks until the lookup returns or throws.
            addresses = geocoder.getFromLocation(lat, lon, 1);
            // An empty result list and an IOException both end in a null return.
            if (addresses.size() > 0) {
                StringBuilder addressStr = new StringBuilder();
                Address address = addresses.get(0);
                // getMaxAddressLineIndex is -1 when the address has no lines; the loop then runs
                // zero times and an empty string is returned rather than null.
                int maxLines = address.getMaxAddressLineIndex();
                for (int i = 0; i <= maxLines; i++) {
                    if (!TextUtils.isEmpty(address.getAddressLine(i))) {
                        addressStr.append(address.getAddressLine(i)).append(", ");
                    }
                }
                // Each kept line ends with ", ", so the last two characters are cut: lines "12
                // Main St" and "Paris" build "12 Main St, Paris, " and return "12 Main St, Paris".
                int lengAdd = addressStr.length();
                if (lengAdd > 2) {
                    addressStr.delete(lengAdd - 2, lengAdd); // delete , cuoi cung
                }
                return addressStr.toString();
            }
        } catch (IOException e) {
            Log.e(TAG, "Exception", e);
        }
        return null;
    }

    public String getBestAvailableLocationProvider(LocationManager locationManager) {
        // Asks for a fine, low-power provider that reports altitude, bearing and speed and may
        // cost money; true limits the choice to enabled providers of the manager passed in, not
        // mLocationManager.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(true);
        criteria.setBearingRequired(true);
        criteria.setSpeedRequired(true);
        criteria.setCostAllowed(true);
        return locationManager.getBestProvider(criteria, true);
    }

    /**
     * check network and gps providers are both enabled
     */
    public boolean checkLocationProviders() {
        // Needs both network and GPS on, like isHighAccuracyLocationEnabled, but calls
        // mLocationManager without that method's null check.
        return mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) &&
                mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean checkSupportGLEV2() {
        ActivityManager am = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        Log.d(TAG, "glEsVersionV2Available---getGlEsVersion : " + info.getGlEsVersion() + " reqGlEsVersion: " + info.reqGlEsVersion);
        // return whether the GL Es version is 2.0 or higher
        return info.reqGlEsVersion >= 0x20000;
    }

    /**
     * get current location
     */
    public void getCurrentLatLng(GetLocationListener getLocationListener) {
        // The listener is stored before any branch so that later fixes from the client reach it.
        mGetLocationListener = getLocationListener;
        // With network or GPS off, a cached fix is returned at once instead of connecting; with no
        // cached fix the code falls through and tries to connect anyway.
        if (!checkLocationProviders() && currentLocation != null) {
            mGetLocationListener.onResponse(currentLocation);
            return;
        }

        // A connected client already keeps currentLocation fresh through locationListener, so the
        // cached value is returned without reconnecting.
        if (currentLocation != null && mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            if (mGetLocationListener != null) {
                mGetLocationListener.onResponse(currentLocation);
            }
            return;
        }
        // if no, connect googleapi client reciver current location again
        connectGoogleApiClient();
    }

    /**
     * Callbacks for getCurrentLatLng: onResponse for each fix delivered, onFail on connection
     * suspension or failure.
     */
    public interface GetLocationListener {
        void onResponse(Location location);

        void onFail();
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    public void setGetLocationListener(GetLocationListener getLocationListener) {
        mGetLocationListener = getLocationListener;
    }

    public void getLocationFromPref() {
        // The value is read as "latitude;longitude", the shape saveLastLocationToPref writes; any
        // other shape leaves currentLocation unchanged.
        currentLocationPrefString = mPref.getString("PREF_AROUND_LOCATION", null);
        if (!TextUtils.isEmpty(currentLocationPrefString)) {
            String[] arrLocation = currentLocationPrefString.split(";");
            if (arrLocation != null && arrLocation.length == 2) {
                // The provider is labeled GPS even though the fix comes from preferences.
                Location location = new Location(LocationManager.GPS_PROVIDER);
                // 0 is passed as the fallback value when each part is parsed.
                location.setLatitude(TextHelper.parserDoubleFromString(arrLocation[0], 0));
                location.setLongitude(TextHelper.parserDoubleFromString(arrLocation[1], 0));
                currentLocation = location;
            }
        }
    }

    public static void onRequestActivityResult(final int resID, final int messageVersion, final Intent data) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one. mCallBack is read when the runnable runs after 500 ms, not when it is
        // posted, so a callback set during the delay is the one invoked.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCallBack != null) {
                    mCallBack.onRequestActivityResult(resID, messageVersion, data);
                }
            }
        }, 500);
    }

    /**
     * One static callback; setCallBack replaces it, and null turns delivery off.
     */
    private static RequestActivityResult mCallBack;

    public static synchronized void setCallBack(RequestActivityResult callBack) {
        mCallBack = callBack;
    }

    public interface RequestActivityResult {
        void onRequestActivityResult(int requestCode, int resultCode, Intent data);
    }

    public boolean isExistCacheLocation() {
        // True only when a preference string has been read or saved and a Location object exists.
        return !TextUtils.isEmpty(currentLocationPrefString) && currentLocation != null;
    }

    public void saveLastLocationToPref(Location lastLocation) {
        // Writes only while no string is held, so later fixes update currentLocation but not the
        // stored pair; fixes at 10.5,106.7 then 21.0,105.8 leave "10.5;106.7" stored.
        if (lastLocation != null && TextUtils.isEmpty(currentLocationPrefString)) {
            currentLocationPrefString = String.valueOf(lastLocation.getLatitude()) + ";" + String.valueOf(lastLocation.getLongitude());
            mPref.edit().putString("PREF_AROUND_LOCATION", currentLocationPrefString).apply();
        }
    }

    public void clearCurrentLocation() {
        if (mPref != null) {
            // Putting null removes the key from preferences; currentLocation and
            // currentLocationPrefString in memory are left as they are.
            mPref.edit().putString("PREF_AROUND_LOCATION", null).apply();
        }
    }

    /*
   * Tao url ban do cua google
   *
   * @param local - ten dia diem can tim
   *
   * */
    public String getUrlMapsView(LatLng location, String local) {
        // Latitude 10.5, longitude 106.7 and label "Cafe" give ...?q=loc:10.5,106.7(Cafe)&z=14;
        // the label is inserted as given, without URL encoding.
        return String.format(MAPS_VIEW,
                String.valueOf(location.latitude),
                String.valueOf(location.longitude),
                local);
    }

    public String getUrlDirectIntent(LatLng fromLocation,
                                     LatLng toLocation) {
        // The start point comes first: from (1.0, 2.0) to (3.0, 4.0) gives
        // saddr=1.0,2.0&daddr=3.0,4.0.
        return String.format(DIRECT_MAPS,
                String.valueOf(fromLocation.latitude),
                String.valueOf(fromLocation.longitude),
                String.valueOf(toLocation.latitude),
                String.valueOf(toLocation.longitude)
        );
    }

    public void showDialogSettingLocationProviders(BaseSlidingFragmentActivity baseSlidingFragmentActivity, ClickListener.IconListener callBack) {
        // Title, text and button labels come from string resources; the user's choice is reported
        // to callBack.
        String ok = mRes.getString(AppResources.string.ok);
        String cancel = mRes.getString(AppResources.string.cancel);
        String title = mRes.getString(AppResources.string.note_title);
        String content = mRes.getString(AppResources.string.need_turn_on_location);
        PopupHelper.getInstance().showDialogConfirm(baseSlidingFragmentActivity,
                title, content, ok, cancel, callBack, null, 1019);
    }

    /**
     * Set in the constructor; every dialog method reads it.
     */
    private Resources mRes ;
    public void showDialogSettingLocationProvidersNews(BaseSlidingFragmentActivity baseSlidingFragmentActivity, ClickListener.IconListener callBack) {
        // Here the positive button is labeled off_location and the negative return_location,
        // unlike showDialogSettingLocationProviders.
        String ok = mRes.getString(AppResources.string.off_location);
        String cancel = mRes.getString(AppResources.string.return_location);
        String title =  mRes.getString(AppResources.string.title_location);
        String content = mRes.getString(AppResources.string.content_location);
        PopupHelper.getInstance().showDialogConfirm(baseSlidingFragmentActivity,
                title, content, ok, cancel, callBack, null, 1019);
    }


    public void showDialogGGPlayService(BaseSlidingFragmentActivity baseSlidingFragmentActivity, ClickListener.IconListener callBack) {
        String ok = mRes.getString(AppResources.string.ok);
        String cancel = mRes.getString(AppResources.string.cancel);
        String title = mRes.getString(AppResources.string.note_title);
        String content = mRes.getString(AppResources.string.need_install_play_service);
        PopupHelper.getInstance().showDialogConfirm(baseSlidingFragmentActivity,
                title, content, ok, cancel, callBack, null, 142);
    }

    public void showDialogSettingHighLocation(BaseSlidingFragmentActivity baseSlidingFragmentActivity, ClickListener.IconListener callBack) {
        // A stored "do not show again" choice suppresses the dialog without calling callBack.
        if (mPref != null && mPref.getBoolean("PREF_LOCATION_NOT_SHOW_AGAIN", false)) {
            return;
        }
        String ok = mRes.getString(AppResources.string.setting);
        String cancel = mRes.getString(AppResources.string.cancel);
        String title = mRes.getString(AppResources.string.location_improvement_title);
        String content = mRes.getString(AppResources.string.location_improvement_des);
        PopupHelper.getInstance().showDialogConfirm(baseSlidingFragmentActivity,
                title, content, ok, cancel, callBack, null,
                1019, true, true, new ClickListener.CheckboxListener() {
                    @Override
                    public void onChecked(boolean isChecked) {
                        // The checkbox state is written on each change, so unticking sets the
                        // preference back to false.
                        if (mPref != null) {
                            mPref.edit().putBoolean("PREF_LOCATION_NOT_SHOW_AGAIN", isChecked).apply();
                        }
                    }
                });
    }

    public boolean isLocationServiceEnabled() {
        // Either provider is enough here, while isHighAccuracyLocationEnabled needs both.
        return isGPSLocationEnabled() || isNetworkLocationEnabled();
    }

    public boolean isNetworkLocationEnabled() {
        // Without a LocationManager every provider counts as disabled.
        if (mLocationManager == null) return false;
        return mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public boolean isGPSLocationEnabled() {
        if (mLocationManager == null) return false;
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean isHighAccuracyLocationEnabled() {
        return isGPSLocationEnabled() && isNetworkLocationEnabled();
    }


    private void sendMyLocation(final LocationObject locationObject) {

        // Posts the location found by getMyLocation to the configured POST_LOCATION URL.
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.POST_LOCATION);
        StringRequest sendGgId = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject respon = new JSONObject(response);
                            Log.i(TAG, "response sendMyLocation: " + response);
                            // Only a JSON body whose "code" is "200" records the upload time that
                            // gates getMyLocation; any other code or an unparsable body leaves it
                            // unchanged, so the next getMyLocation call may post again.
                            if ("200".equals(respon.optString("code"))) {
                                mPref.edit().putLong("PREF_LAST_TIME_UPLOAD_LOCATION", System.currentTimeMillis()).apply();
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onError sendMyLocation" + error.toString());
            }
        }) {

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The same millisecond value goes into the security input and the "timestamp"
                // param; its formatted form is sent as "created_at".
                long cur = System.currentTimeMillis();
                String time = TimeHelper.formatTimeLocation(cur);
                // Concatenates account number, every location field, time, client type, revision,
                // token and timestamp in this order with no separators; the result and the token
                // go to HttpHelper.encryptDataV2, so changing any value or its order changes
                // "security".
                StringBuilder sb = new StringBuilder()
                        .append(mApplication.getReengAccountBusiness().getJidNumber())
                        .append(locationObject.countryCode)
                        .append(locationObject.countryName)
                        .append(locationObject.city)
                        .append(locationObject.postal)
                        .append(locationObject.latitude)
                        .append(locationObject.longitude)
                        .append(locationObject.IPv4)
                        .append(locationObject.state)
                        .append(time)
                        .append("Android")
                        .append("16187")
                        .append(mApplication.getReengAccountBusiness().getToken())
                        .append(cur);
                String security = HttpHelper.encryptDataV2(mApplication, sb.toString(),
                        mApplication.getReengAccountBusiness().getToken());
                // The token is part of the security input but is not sent as a parameter itself.
                params.put("msisdn", mApplication.getReengAccountBusiness().getJidNumber());
                params.put("country_code", locationObject.countryCode);
                params.put("country_name", locationObject.countryName);
                params.put("city", locationObject.city);
                params.put("postal", locationObject.postal);
                params.put("latitude", locationObject.latitude);
                params.put("longitude", locationObject.longitude);
                params.put("IPv4", locationObject.IPv4);
                params.put("state", locationObject.state);
                params.put("created_at", time);
                params.put("clientType", "Android");
                params.put("revision", "16187");
                params.put("timestamp", String.valueOf(cur));
                params.put("security", security);
                Log.i(TAG, "params: " + params.toString());
                return params;
            }
        };
        VolleyHelper.getInstance(mApplication).addRequestToQueue(sendGgId, TAG, false);
    }

    public void getMyLocation(final int selectUrl) {
        Log.i(TAG, "getMyLocation: " + selectUrl);
        // The config value is a comma-separated list of lookup URLs; empty or "-" turns the lookup
        // off.
        String url = mApplication.getConfigBusiness().getContentConfigByKey("getlink.location");
        if (TextUtils.isEmpty(url) || "-".equals(url)) {
            return;
        }
        long last = mPref.getLong("PREF_LAST_TIME_UPLOAD_LOCATION", 0);
        // Both times are cut to whole seconds before subtracting; with no upload yet last is 0, so
        // the gap is the whole epoch time and the lookup proceeds, while a gap of exactly 30 days
        // still returns.
        if (((System.currentTimeMillis() / 1000) - (last / 1000)) <= DAY_30) {
            return;
        }
        if (!NetworkHelper.isConnectInternet(mApplication)) {
            return;
        }


        String[] urls = url.split(",");
        // selectUrl indexes the URL to try; the chain ends past the last entry, so with three URLs
        // index 3 returns.
        if (urls.length <= selectUrl) {
            return;
        }
        String realUrl = urls[selectUrl];
        StringRequest sendGgId = new StringRequest(Request.Method.GET, realUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(TAG, "response getMyLocation: " + response);
                        try {
                            JSONObject respon = new JSONObject(response);
                            // A body with both "latitude" and "longitude" is posted; a body
                            // missing them, an unparsable body or a network error moves to the
                            // next URL, and each retry rechecks config, the 30-day gate and the
                            // network.
                            if (respon.has("latitude") && respon.has("longitude")) {
                                // Missing fields become empty strings; latitude and longitude stay
                                // as the text the service returned.
                                LocationObject locationObject = new LocationObject(respon.optString("country_code", ""), respon.optString("country_name", ""), respon.optString("city", ""), respon.optString("postal", ""), respon.optString("latitude", ""), respon.optString("longitude", ""), respon.optString("IPv4", ""), respon.optString("state", ""));
                                sendMyLocation(locationObject);
                            } else {
                                getMyLocation(selectUrl + 1);
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception", e);
                            getMyLocation(selectUrl + 1);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onError getMyLocation" + error.toString());
                getMyLocation(selectUrl + 1);
            }
        });
        Log.i(TAG, "getMyLocation: " + realUrl);
        VolleyHelper.getInstance(mApplication).addRequestToQueue(sendGgId, TAG, false);
    }

    /**
     * Seconds, not milliseconds: 60 × 60 × 24 × 30 = 2,592,000.
     */
    private long DAY_30 = 60 * 60 * 24 * 30;

    /**
     * Holder for one lookup result; every field is the string read from the JSON, and
     * sendMyLocation sends each as a parameter.
     */
    public static class LocationObject {
        String countryCode;
        String countryName;
        String city;
        String postal;
        String latitude;
        String longitude;
        String IPv4;
        String state;

        public LocationObject(String country_code, String country_name, String city, String postal, String latitude, String longitude, String IPv4, String state) {
            this.countryCode = country_code;
            this.countryName = country_name;
            this.city = city;
            this.postal = postal;
            this.latitude = latitude;
            this.longitude = longitude;
            this.IPv4 = IPv4;
            this.state = state;
        }
    }

    public boolean checkGooglePlayService() {
        return FireBaseHelper.getInstance(mApplication).checkPlayServices();
    }

    public String getThumbnailLocation(String latitude, String longitude, int zoom, int width, int height) {
        // Coordinates go in as given strings, once for the center and once for the marker; zoom 15
        // at 300 by 200 gives ...&zoom=15&size=300x200&markers=color:purple|lat,lon.
        return String.format(THUMBNAIL_MAPS_URL, latitude, longitude, zoom, width, height, latitude, longitude);
    }
}
