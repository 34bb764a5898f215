/*
 * Holds entries together with an index that starts at -1, a size and a count.
 */
package app.location;

import java.util.ArrayList;

public final class LocationBuffer {
    public final ArrayList entries = new ArrayList();
    public int index = -1;
    public int size;
    public int count;
}
