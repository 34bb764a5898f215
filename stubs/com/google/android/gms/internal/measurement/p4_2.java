// Stand-in for an obfuscated Play services measurement class that app/callOverlay/CallOverlayHandler names; no
// registry serves it under this name. Holds the process's Gservices cache.
package com.google.android.gms.internal.measurement;

public final class p4_2 {
    public static final u4_2 a = new u4_2();

    private p4_2() {
    }
}
