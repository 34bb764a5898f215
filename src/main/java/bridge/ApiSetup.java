package bridge;

import io.flutter.plugin.common.BinaryMessenger;

/** Dart side of the camera plugin's instance manager, reached over the messenger. */
public final class ApiSetup {
    public final BinaryMessenger messenger;

    public ApiSetup(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
