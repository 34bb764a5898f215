/*
 * No-argument function whose kind picks what it computes for a UseCaseGraphHolder. Kind 0 fetches
 * the camera use case from the holder's graph supplier. Any other kind builds a map from capture
 * targets to measurement components. The holder wraps one instance of each kind in its own
 * LazyValue.
 */
package camera.usecase;

import cameragraph.CameraUseCase;
import cameragraph.StreamRegistry;

import camerastate.MeasurementComponents;
import camerastate.StreamEntry;
import camerastate.StreamKey;

import capture.CaptureTarget;

import functions.NoArgFunction;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import mapping.MapUtils;

public final class ConfigSupplier implements NoArgFunction {
    public final UseCaseGraphHolder holder;
    public final int kind;

    public ConfigSupplier(UseCaseGraphHolder useCaseGraphHolder, int i) {
        this.kind = i;
        this.holder = useCaseGraphHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (CameraUseCase) this.holder.graphHolder.get();
            default:
                Map mutableMap = new LinkedHashMap();
                UseCaseGraphHolder useCaseGraphHolder = this.holder;
                // Each stream key is looked up in the camera's stream registry, and keys with no
                // entry are skipped. The result can therefore be smaller than the supplied map:
                // two keys with only one registered give a one-entry map keyed by that key's
                // capture target.
                for (Map.Entry mapEntry : (Set<Map.Entry>) ((Map) useCaseGraphHolder.mapSupplier.get()).entrySet()) {
                    StreamKey key = (StreamKey) mapEntry.getKey();
                    CaptureTarget value = (CaptureTarget) mapEntry.getValue();
                    StreamRegistry registry = useCaseGraphHolder.getCamera().streamRegistry;
                    registry.getClass();
                    key.getClass();
                    StreamEntry entry = (StreamEntry) registry.entries.get(key);
                    if (entry != null) {
                        mutableMap.put(value, new MeasurementComponents(entry.id));
                    }
                }
                return MapUtils.toMap(mutableMap);
        }
    }
}
