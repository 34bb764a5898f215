/*
 * Message carrying one boolean, set by the constructor and read back through hasNewStory().
 */
package com.tallaren.superapp.newui.eventbus;

public class CheckHasUnreadStoryEvent {
    boolean hasNewStory;

    public CheckHasUnreadStoryEvent(boolean hasNewStory) {
        this.hasNewStory = hasNewStory;
    }

    public boolean hasNewStory() {
        return hasNewStory;
    }
}
