/*
 * Event carrying one phone number string, set only at construction.
 */
package com.tallaren.superapp.broadcast.event;

public class DetectPhoneEvent {
    private String phone;

    public DetectPhoneEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
