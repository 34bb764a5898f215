/*
 * Exception for enabling before a notification type is chosen, with a shared default instance.
 */
package com.zalrobex.min.sdk;

public final class SdkNotificationTypeException extends SdkException {
    public static final SdkNotificationTypeException DEFAULT = new SdkNotificationTypeException("SdkNotificationType not selected before enable()");

    public SdkNotificationTypeException(String str) {
        super(str);
    }
}
