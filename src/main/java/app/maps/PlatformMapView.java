/*
 * Map view that hands its context, listener registry and lifecycle holder to PlatformViewBase and
 * keeps its MapViewOptions in a public final field.
 */
package app.maps;

import android.content.Context;

import events.ListenerRegistry;
import lifecycle.LifecycleHolder;
import ui.PlatformViewBase;

public final class PlatformMapView extends PlatformViewBase {
    public final MapViewOptions config;

    public PlatformMapView(Context context, ListenerRegistry listeners, LifecycleHolder lifecycle, MapViewOptions config) {
        super(context, listeners, lifecycle);
        this.config = config;
    }
}
