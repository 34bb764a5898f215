/*
 * Node of a circular doubly linked list; a new node links to itself both ways, forming a ring of
 * one.
 */
package collect.multimap;

import java.util.ArrayList;

public final class MultimapNode {
    public final Object key;
    public MultimapNode previous;
    public MultimapNode next;
    public ArrayList<Object> values;

    public MultimapNode(Integer key) {
        this.key = key;
        this.previous = this;
        this.next = this;
    }
}
