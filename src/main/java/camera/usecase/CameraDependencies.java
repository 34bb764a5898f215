/*
 * Holds twelve cached sources, each wrapping a SwitchingProvider. Each provider gets the camera
 * context, the request metadata, this holder and a distinct index from 0 to 11, and the index
 * selects what it produces. The field names only loosely follow the index: cameraState uses 1 and
 * lazy0 uses 0. The holder also keeps the use-case camera config for the providers to reach.
 */
package camera.usecase;

import components.SwitchingProvider;

import scoping.CachedSource;
import scoping.Caching;

public final class CameraDependencies {
    public final CachedSource cameraState;
    public final CachedSource lazy2;
    public final CachedSource lazy7;
    public final CachedSource lazy8;
    public final CachedSource lazy6;
    public final CachedSource lazy9;
    public final CachedSource lazy5;
    public final CachedSource lazy11;
    public final CachedSource lazy10;
    public final CachedSource lazy4;
    public final CachedSource lazy3;
    public final CachedSource lazy0;
    public final UseCaseCameraConfig component;

    public CameraDependencies(CameraContext cameraContext, org.joda.time.chrono.a_2 requestMetadata, UseCaseCameraConfig useCaseCameraConfig) {
        // The config is assigned before any provider is created. Each cached-source field assigned
        // after it stays null until the constructor returns, so nothing may read those fields
        // during construction.
        this.component = useCaseCameraConfig;
        this.cameraState = Caching.of(new SwitchingProvider(cameraContext, requestMetadata, this, 1));
        this.lazy2 = Caching.of(new SwitchingProvider(cameraContext, requestMetadata, this, 2));
        this.lazy7 = Caching.of(new SwitchingProvider(cameraContext, requestMetadata, this, 7));
        this.lazy8 = Caching.of(new SwitchingProvider(cameraContext, requestMetadata, this, 8));
        this.lazy6 = Caching.of(new SwitchingProvider(cameraContext, requestMetadata, this, 6));
        this.lazy9 = Caching.of(new SwitchingProvider(cameraContext, requestMetadata, this, 9));
        this.lazy5 = Caching.of(new SwitchingProvider(cameraContext, requestMetadata, this, 5));
        this.lazy11 = Caching.of(new SwitchingProvider(cameraContext, requestMetadata, this, 11));
        this.lazy10 = Caching.of(new SwitchingProvider(cameraContext, requestMetadata, this, 10));
        this.lazy4 = Caching.of(new SwitchingProvider(cameraContext, requestMetadata, this, 4));
        this.lazy3 = Caching.of(new SwitchingProvider(cameraContext, requestMetadata, this, 3));
        this.lazy0 = Caching.of(new SwitchingProvider(cameraContext, requestMetadata, this, 0));
    }
}
