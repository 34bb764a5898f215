/*
 * Supplies values taken from a config's lazy creation result, chosen by kind. Kind 0 passes the
 * result's first element to the camera graph factory and returns the use case it builds. Any other
 * kind returns the second element as is.
 */
package camera.usecase;

import cameragraph.CameraUseCase;

import creation.CreationResult;

import supply.ValueSource;

public final class LazySupplier implements ValueSource {
    public final int kind;
    public final UseCaseCameraConfig config;

    public LazySupplier(UseCaseCameraConfig config, int i) {
        this.kind = i;
        this.config = config;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                UseCaseCameraConfig useCaseCameraConfig = this.config;
                return (CameraUseCase) useCaseCameraConfig.cameraGraphFactory.invoke(((CreationResult) useCaseCameraConfig.lazyCreationResult.getValue()).first);
            default:
                return ((CreationResult) this.config.lazyCreationResult.getValue()).second;
        }
    }
}
