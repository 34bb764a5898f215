/*
 * Holds location sampling state and a list of listeners; record passes each sample to every
 * listener in the order they were added.
 */
package app.location;

import android.content.Context;
import app.location.LocationBuffer;
import java.util.ArrayList;
import java.util.List;

public final class LocationState {
    public final Context context;
    public final Object timer = new Object();
    public final LocationBuffer buffer = new LocationBuffer();
    public final List<Listener> listeners = new ArrayList<Listener>();
    public final boolean forceUpdate;
    public int lastType;
    public String country;
    public long cachedType;
    public int sampleCount;
    public long lastTimestamp;
    public long totalTime;
    public long countA;
    public long countB;

    public LocationState(Context context, boolean bl) {
        this.context = context;
        this.forceUpdate = bl;
    }

    /**
     * Maps a type code to a fixed long. Codes 2 to 6, 9 and 10 have their own values; any other
     * code, including 0, 1, 7 and 8, gives 1000000.
     */
    public long resolveType(int n) {
        switch (n) {
            case 2: {
                return 6000000L;
            }
            case 3: {
                return 10000000L;
            }
            case 4: {
                return 400000L;
            }
            case 5: {
                return 1500000L;
            }
            case 6: {
                return 4000000L;
            }
            case 9: 
            case 10: {
                return 12000000L;
            }
        }
        return 1000000L;
    }

    /**
     * The arguments are reordered: record(500, 3, 20) calls onSample(3, 500, 20).
     */
    public void record(long l, int n, long l2) {
        // Iterates the live list, so adding or removing a listener inside a callback can throw
        // ConcurrentModificationException.
        for (Listener listener : this.listeners) {
            listener.onSample(n, l, l2);
        }
    }

    public static interface Listener {
        public void onSample(int var1, long var2, long var4);
    }
}
