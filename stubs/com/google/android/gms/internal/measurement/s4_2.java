// Stand-in for an obfuscated Play services measurement class that app/callOverlay/CallOverlayHandler names; no
// registry serves it under this name. Marks the Gservices cache changed when the provider's content changes.
package com.google.android.gms.internal.measurement;

import android.database.ContentObserver;

public final class s4_2 extends ContentObserver {
    private final u4_2 cache;

    public s4_2(u4_2 cache) {
        super(null);
        this.cache = cache;
    }

    @Override
    public void onChange(boolean selfChange) {
        cache.a.set(true);
    }
}
