/*
 * Connects a supplier of the camera use case and a supplier of a stream-key-to-target map to two
 * LazyValues, built from ConfigSupplier kinds 0 and 1. getCamera reads the first LazyValue.
 * mapUseCases turns capture targets into measurement components through the second, which itself
 * calls getCamera while it builds its map.
 */
package camera.usecase;

import adapter.GraphStateToCameraStateAdapter;
import adapter.StateMapper;

import cameragraph.CameraUseCase;

import camerastate.MeasurementComponents;

import capture.CaptureTarget;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import lazy.LazyValue;

public final class UseCaseGraphHolder {
    public final LazySupplier graphHolder;
    public final StateMapper stateMapper;
    public final GraphStateToCameraStateAdapter graphStateToCameraStateAdapter;
    public final LazySupplier mapSupplier;
    public final LazyValue camera;
    public final LazyValue useCaseMap;

    public UseCaseGraphHolder(LazySupplier graphHolder, StateMapper stateMapper, GraphStateToCameraStateAdapter graphStateToCameraStateAdapter, LazySupplier mapSupplier) {
        this.graphHolder = graphHolder;
        this.stateMapper = stateMapper;
        this.graphStateToCameraStateAdapter = graphStateToCameraStateAdapter;
        this.mapSupplier = mapSupplier;
        // Each ConfigSupplier receives this holder before the constructor finishes. graphHolder
        // and mapSupplier, which they read, are already assigned at this point.
        final ConfigSupplier cameraSupplier = new ConfigSupplier(this, 0);
        this.camera = new LazyValue(cameraSupplier);
        final ConfigSupplier useCaseMapSupplier = new ConfigSupplier(this, 1);
        this.useCaseMap = new LazyValue(useCaseMapSupplier);
    }

    public final CameraUseCase getCamera() {
        Object value = this.camera.getValue();
        // A null use case fails here with a NullPointerException before the cast.
        value.getClass();
        return (CameraUseCase) value;
    }

    public final LinkedHashSet mapUseCases(Collection callback) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = callback.iterator();
        while (it.hasNext()) {
            CaptureTarget target = (CaptureTarget) it.next();
            // Targets missing from the map are skipped. Each found target adds a new
            // MeasurementComponents built from the stored value. The LinkedHashSet keeps
            // first-seen order and drops any entries it judges equal.
            MeasurementComponents components = (MeasurementComponents) ((Map) this.useCaseMap.getValue()).get(target);
            if (components != null) {
                linkedHashSet.add(new MeasurementComponents(components.value));
            }
        }
        return linkedHashSet;
    }
}
