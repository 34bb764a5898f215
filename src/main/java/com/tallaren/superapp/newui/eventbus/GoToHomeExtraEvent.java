/*
 * Message carrying one type string, stored as given (null included) and returned unchanged.
 */
package com.tallaren.superapp.newui.eventbus;

public class GoToHomeExtraEvent {
    String type;

    public GoToHomeExtraEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
