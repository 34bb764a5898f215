package app.platform;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Handler of an engine channel owned by a CallOverlayHandler (kind 4: flutter/localization,
 * 6: flutter/platform, 7: flutter/platform_views_2, 12: flutter/textinput). The stand-in Flutter
 * engine has no platform, text-input or localization services behind these channels, so the calls
 * are not implemented. target is what the handler works on.
 */
public final class PlatformHandler implements MethodChannel.MethodCallHandler {
    public final Object owner;
    public final int kind;
    public Object target;

    public PlatformHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }
}
