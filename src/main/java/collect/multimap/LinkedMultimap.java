/*
 * Keeps multimap entries as a circular doubly linked list of MultimapNode objects anchored by a
 * sentinel head with a null key, beside a HashMap of nodes by key. toString walks the ring from
 * head.next until it is back at head.
 */
package collect.multimap;

import java.util.ArrayList;
import java.util.HashMap;

public final class LinkedMultimap {
    public final MultimapNode head;
    public final HashMap nodesByKey;

    public LinkedMultimap() {
        this.head = new MultimapNode(null);
        this.nodesByKey = new HashMap();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LinkedMultimap( ");
        MultimapNode head = this.head;
        MultimapNode node = head.next;
        while (!node.equals(head)) {
            sb.append('{');
            sb.append(node.key);
            sb.append(':');
            ArrayList<Object> values = node.values;
            // Each entry prints as key:count, and a null value list counts as 0; an empty ring
            // prints "LinkedMultimap(  )".
            sb.append(values == null ? 0 : values.size());
            sb.append('}');
            node = node.next;
            if (!node.equals(head)) {
                sb.append(", ");
            }
        }
        sb.append(" )");
        return sb.toString();
    }
}
