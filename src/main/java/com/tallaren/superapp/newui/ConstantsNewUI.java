/*
 * Holds small UI constants: a log tag, the default client type "android", two loading styles, and
 * two notification types together with the string key notification_type.
 */
package com.tallaren.superapp.newui;

public class ConstantsNewUI {
    public static final String debugLog = "TestConstants";

    public static class DefaultParams {
        public static final String clientType = "android";
    }

    public static class LoadingMode {
        public static final int loadingGreen = 0;
        public static final int loadingWhite = 1;
    }

    public static class NotificationType {
        public static final int typeHome = 0;
        public static final int typeVideo = 1;
        public static final String intentNotification = "notification_type";
    }
}
