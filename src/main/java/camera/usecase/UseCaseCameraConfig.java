/*
 * Bundles a camera graph factory, two adapters and a lazy creation result. Equality and hashing
 * use only the two adapters.
 */
package camera.usecase;

import adapter.GraphStateToCameraStateAdapter;
import adapter.SessionConfigAdapter;

import functions.OneArgFunction;

import lazy.LazyHandle;

public final class UseCaseCameraConfig {
    public final GraphStateToCameraStateAdapter graphStateToCameraStateAdapter;
    public final SessionConfigAdapter sessionConfigAdapter;
    public final OneArgFunction cameraGraphFactory;
    public final LazyHandle lazyCreationResult;

    public UseCaseCameraConfig(OneArgFunction cameraGraphFactory, GraphStateToCameraStateAdapter graphStateToCameraStateAdapter, SessionConfigAdapter sessionConfigAdapter, LazyHandle lazyCreationResult) {
        this.graphStateToCameraStateAdapter = graphStateToCameraStateAdapter;
        this.sessionConfigAdapter = sessionConfigAdapter;
        this.lazyCreationResult = lazyCreationResult;
        // Dereferencing the factory makes a null factory fail at construction. The other three
        // arguments are stored without this check.
        cameraGraphFactory.getClass();
        this.cameraGraphFactory = cameraGraphFactory;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires exactly this class, so subclasses never compare equal. The factory and the lazy
        // creation result take no part, so two configs with different factories are equal when
        // their adapters are.
        if (UseCaseCameraConfig.class.equals(other != null ? other.getClass() : null)) {
            other.getClass();
            UseCaseCameraConfig config = (UseCaseCameraConfig) other;
            if (!sessionConfigAdapter.equals(config.sessionConfigAdapter) || !graphStateToCameraStateAdapter.equals(config.graphStateToCameraStateAdapter)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes only the two adapters, which keeps it consistent with equals. For example,
        // adapter hashes 1 and 2 give (1*31+2)*31 = 1023.
        return ((sessionConfigAdapter.hashCode() * 31) + graphStateToCameraStateAdapter.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // sessionProcessor=null is fixed text, and no field stands behind it.
        return "UseCaseCameraConfig(cameraGraphFactory=" + cameraGraphFactory + ", graphStateToCameraStateAdapter=" + graphStateToCameraStateAdapter + ", sessionConfigAdapter=" + sessionConfigAdapter + ", sessionProcessor=null, lazyCreationResult=" + lazyCreationResult + ")";
    }
}
