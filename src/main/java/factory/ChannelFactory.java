package factory;

import bridge.ApiSetup;

/** Finalization listener of the camera plugin's instance manager: collected instances are reported to Dart through api. */
public final class ChannelFactory {
    public final ApiSetup api;
    public final int kind;

    public ChannelFactory(ApiSetup api, int kind) {
        this.api = api;
        this.kind = kind;
    }
}
