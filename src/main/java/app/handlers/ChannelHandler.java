package app.handlers;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Handler of an engine channel owned by a CallOverlayHandler (kind 6: flutter/platform_views,
 * kind 7: flutter/processtext). The stand-in Flutter engine draws no platform views and offers no
 * text processing, so these calls are not implemented. provider supplies the keyboard state.
 */
public final class ChannelHandler implements MethodChannel.MethodCallHandler {
    public final Object owner;
    public final int kind;
    public Object provider;

    public ChannelHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
