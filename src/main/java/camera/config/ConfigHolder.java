/*
 * Creates one LazyHolder at construction and keeps it for this object's lifetime.
 */
package camera.config;

public final class ConfigHolder {
    public final LazyHolder holder;

    public ConfigHolder() {
        LazyHolder lazyHolder = new LazyHolder();
        this.holder = lazyHolder;
    }
}
