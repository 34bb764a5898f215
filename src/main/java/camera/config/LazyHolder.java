/*
 * Builds a LazyValue around a ServiceProvider that receives this holder, so the provider can refer
 * back to it.
 */
package camera.config;

import lazy.LazyValue;

import app.maps.ServiceProvider;

public final class LazyHolder {
    public final LazyValue lazyValue;

    public LazyHolder() {
        ServiceProvider provider = new ServiceProvider(this);
        this.lazyValue = new LazyValue(provider);
    }
}
