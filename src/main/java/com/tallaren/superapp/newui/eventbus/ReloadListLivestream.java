package com.tallaren.superapp.newui.eventbus;

/**
 * Marker event with no fields; the event type alone is the signal.
 */
public class ReloadListLivestream {
    /**
     * EventBus để reload list livestream.
    **/
}
