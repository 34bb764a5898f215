/*
 * Wraps one LocationState, fixed at construction.
 */
package app.location;

import app.location.LocationState;

public final class LocationProvider {
    public final LocationState state;

    public LocationProvider(LocationState locationState) {
        this.state = locationState;
    }
}
