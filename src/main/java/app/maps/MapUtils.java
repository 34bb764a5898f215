/*
 * putRange puts string mapped to n and string2 mapped to n2, overwriting any existing keys.
 */
package app.maps;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    public static void putRange(int n, Map map, String string, int n2, String string2) {
        map.put(string, n);
        map.put(string2, n2);
    }
}
