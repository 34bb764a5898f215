// Stand-in for an obfuscated Play services measurement class that app/callOverlay/CallOverlayHandler names; no
// registry serves it under this name. Holds the Gservices content URI.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

public final class q4_2 {
    public static final Uri a = Uri.parse("content://com.google.android.gsf.gservices");

    private q4_2() {
    }
}
