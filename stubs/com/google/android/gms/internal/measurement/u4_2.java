// Stand-in for an obfuscated Play services measurement class that app/callOverlay/CallOverlayHandler names; no
// registry serves it under this name. The per-process Gservices value cache.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class u4_2 {
    /** Set when the Gservices provider reports a change; the cache is then cleared on next use. */
    public final AtomicBoolean a = new AtomicBoolean();
    /** String values by key; null until first use. */
    public HashMap b;
    public final HashMap c = new HashMap();
    public final HashMap d = new HashMap();
    public final HashMap e = new HashMap();
    public final HashMap f = new HashMap();
    /** A new object for each generation of the cache. */
    public Object g;
}
