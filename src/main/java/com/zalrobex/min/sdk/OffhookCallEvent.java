/*
 * Call state with its status fixed to CallStatus.Offhook, plus the given call type and content.
 */
package com.zalrobex.min.sdk;

public final class OffhookCallEvent extends CallState {
    public OffhookCallEvent(CallType firstContent, String content) {
        super(CallStatus.Offhook, firstContent, content);
    }
}
