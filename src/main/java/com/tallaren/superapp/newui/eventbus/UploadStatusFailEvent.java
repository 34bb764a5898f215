package com.tallaren.superapp.newui.eventbus;

/**
 * Marker event with no fields; the event type alone is the signal.
 */
public class UploadStatusFailEvent {
    /*
    Eventbus khi thả update bài viết bị lỗi.
    */
}
