package com.tallaren.superapp.newui.eventbus;

/**
 * Marker event with no fields; the event type alone is the signal.
 */
public class ShowBannerEvent {
    //class quy định khi nào hiển thị banner h5
}
