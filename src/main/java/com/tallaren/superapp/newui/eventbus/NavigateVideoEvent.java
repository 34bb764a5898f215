/*
 * Message carrying a tab position. The no-argument constructor leaves it at 0, and setPosTab can
 * change it later.
 */
package com.tallaren.superapp.newui.eventbus;

public class NavigateVideoEvent {
    private int posTab;

    public NavigateVideoEvent(int posTab) {
        this.posTab = posTab;
    }

    public int getPosTab() {
        return posTab;
    }

    public void setPosTab(int posTab) {
        this.posTab = posTab;
    }

    public NavigateVideoEvent() {
    }
}
