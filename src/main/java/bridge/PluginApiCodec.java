package bridge;

import io.flutter.plugin.common.StandardMessageCodec;

/** Message codec of the camera plugin's API, bound to the registrar (SharePlusHolder kind 18) that created it. */
public final class PluginApiCodec extends StandardMessageCodec {
    public final Object registrar;

    public PluginApiCodec(Object registrar) {
        this.registrar = registrar;
    }
}
