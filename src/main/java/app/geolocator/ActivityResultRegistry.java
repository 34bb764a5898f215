/*
 * Chooses which location client to build and passes activity results on to the registered location
 * clients. createLocationStrategy returns the platform LocationManagerClient when forced, when the
 * Play services availability check returns anything but 0, or when its classes are missing;
 * otherwise it returns a PlayServicesLocationClient. onActivityResult asks each entry in listeners
 * in list order. The copy-on-write list lets it iterate a snapshot while clients are added or
 * removed.
 */
package app.geolocator;

import android.content.Context;
import android.content.Intent;

import playservices.ServicesAvailability;
import playservices.ServicesVersion;

import plugins.ActivityResultHandler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityResultRegistry implements ActivityResultHandler {
    public static ActivityResultRegistry instance;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();


    public static LocationClient createLocationStrategy(Context context, boolean forceAndroid, LocationRequestOptions stream) {
        if (forceAndroid) {
            return new LocationManagerClient(context, stream);
        } else {
            // Starts at 1 so that a NoClassDefFoundError leaves it nonzero, which picks the
            // platform client below.
            int status = 1;

            try {
                status = ServicesAvailability.INSTANCE.checkAvailability(context, ServicesVersion.REQUIRED);

            } catch (NoClassDefFoundError ignored) {
                // Play services classes are missing; fall back to the platform client.
            }
            if (status != 0) {
                return new LocationManagerClient(context, stream);
            } else {
                return new PlayServicesLocationClient(context, stream);
            }
        }
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Stops at the first client whose handleActivityResult returns true, so later clients are
        // not asked; an empty list, or one where no client claims the result, returns false.
        Iterator iterator = this.listeners.iterator();
        LocationClient curListener;
        do {
            if (!iterator.hasNext()) {
                return false;
            }
            curListener = (LocationClient) iterator.next();

        }while (!curListener.handleActivityResult(requestCode, resultCode));
        return true;
    }
}
