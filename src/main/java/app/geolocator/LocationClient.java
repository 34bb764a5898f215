/*
 * Contract for a location source: start and stop updates, request permissions, claim activity
 * results and accept listeners. The static helper reads the "location" system service and checks
 * the gps and network providers.
 */
package app.geolocator;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import callbacks.ResultCallback;

import listeners.ClientListener;

import permissions.PermissionRequester;

public interface LocationClient {

    void startLocationUpdates(ResultCallback request, ResultCallback action);
    void stopLocationUpdates();
    void requestPermissions(Activity target, LocationService locationService, PermissionRequester requester);

    // True when either the GPS or the network provider is enabled.
    static boolean isLocationServiceEnabled(Context context) {
        Object locationManager = context.getSystemService("location");
        boolean isGpsEnabled = ((LocationManager)locationManager).isProviderEnabled("gps");
        boolean isNetworkEnabled = ((LocationManager)locationManager).isProviderEnabled("network");
        if (isGpsEnabled || isNetworkEnabled) {

            return true;
        } else {
            return false;
        }
    }
    /**
     * Returning true makes ActivityResultRegistry.onActivityResult stop asking the remaining
     * clients and report the result as handled.
     */
    boolean handleActivityResult(int requestCode, int resultCode);
    void addListener(ClientListener listener);

    
    
}
