/*
 * Empty event type with no data; SuccessDialog.show creates one for EventBus.
 */
package com.tallaren.superapp.daily.event;

public class RefreshEvent {

    public RefreshEvent() {
    }
}
