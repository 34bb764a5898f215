/*
 * An empty event object with no fields, whose type alone carries the message.
 */
package com.tallaren.superapp.module.livestream.eventbus;

public class DonateSuccessEvent {

    public DonateSuccessEvent() {

    }
}
