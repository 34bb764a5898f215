// Stand-in for an obfuscated Play services measurement class that app/callOverlay/CallOverlayHandler names; no
// registry serves it under this name. Supplies the context of a Gservices lookup.
package com.google.android.gms.internal.measurement;

import android.content.Context;

public final class a5_2 {
    public final Context a;

    public a5_2(Context a) {
        this.a = a;
    }
}
