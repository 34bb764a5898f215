/*
 * Pairs a LocationProvider with a source that reports an int type; the provider is held only
 * weakly, so it can still be collected.
 */
package app.media;

import app.location.LocationProvider;
import java.lang.ref.WeakReference;

public final class CallLocationSource {
    /**
     * get() returns null once the provider has been collected, so callers must check for null.
     */
    public final WeakReference<LocationProvider> reference;
    public final TypeSource source;

    public CallLocationSource(LocationProvider locationProvider, TypeSource typeSource) {
        this.reference = new WeakReference<LocationProvider>(locationProvider);
        this.source = typeSource;
    }

    public static interface TypeSource {
        public int getType();
    }
}
