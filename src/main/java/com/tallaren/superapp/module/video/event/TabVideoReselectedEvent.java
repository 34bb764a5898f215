/*
 * Event carrying a reselected video tab: whether home was reselected and the index of the selected
 * tab. The setters return the event itself, so they can be chained, as in new
 * TabVideoReselectedEvent().setIndexTabSelected(2).setReselectedHome(true).
 */
package com.tallaren.superapp.module.video.event;

public class TabVideoReselectedEvent {
    private boolean reselectedHome;
    /**
     * -1 means no tab index was set.
     */
    private int indexTabSelected = -1;

    public int getIndexTabSelected() {
        return indexTabSelected;
    }

    public boolean isReselectedHome() {
        return reselectedHome;
    }

    public TabVideoReselectedEvent setIndexTabSelected(int indexTabSelected) {
        this.indexTabSelected = indexTabSelected;
        return this;
    }

    public TabVideoReselectedEvent setReselectedHome(boolean reselectedHome) {
        this.reselectedHome = reselectedHome;
        return this;
    }

    @Override
    public String toString() {
        return "TabVideoReselectedEvent{" +
                "reselectedHome=" + reselectedHome +
                ", indexTabSelected=" + indexTabSelected +
                '}';
    }
}
