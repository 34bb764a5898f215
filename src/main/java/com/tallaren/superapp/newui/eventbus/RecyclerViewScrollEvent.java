/*
 * Holds one scroll-direction flag from its constructor; it is readable only through the field
 * within this package.
 */
package com.tallaren.superapp.newui.eventbus;

public class RecyclerViewScrollEvent {
    boolean isScrollUp;

    public RecyclerViewScrollEvent(boolean isScrollUp) {
        this.isScrollUp = isScrollUp;
    }
}
