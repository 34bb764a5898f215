// Stand-in for an obfuscated Play services measurement class that app/callOverlay/CallOverlayHandler names; no
// registry serves it under this name. A failed Gservices provider query.
package com.google.android.gms.internal.measurement;

public final class t4_2 extends Exception {
    public t4_2(String message) {
        super(message);
    }

    public t4_2(String message, Throwable cause) {
        super(message, cause);
    }
}
