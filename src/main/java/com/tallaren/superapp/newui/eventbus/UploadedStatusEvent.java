package com.tallaren.superapp.newui.eventbus;

/**
 * Marker event with no fields; the event type alone is the signal.
 */
public class UploadedStatusEvent {
    /*
    Eventbus khi upload bài viết thành công.
    */
}
