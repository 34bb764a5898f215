/*
 * Holds a notification-permission flag and a channel importance. Notifications count as enabled
 * whenever the importance is anything but NONE, regardless of the permission flag.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;


public final class NotificationStatus implements ConnectionInfo2 {
        public final Lazy importance;
        public final boolean postPermissionGranted;

        public NotificationStatus(int channelImportance, boolean postPermissionGranted) {
            this.postPermissionGranted = postPermissionGranted;
            // The raw int is turned into a PriorityLevel through the Lazy on first read.
            this.importance = kotlin.LazyKt.lazy(new ConstantLookup(channelImportance));
        }

        @Override
        public boolean areNotificationsEnabled() {
            // Ignores postPermissionGranted, so this can return true while that permission is not
            // granted.
            return getChannelImportance() != PriorityLevel.NONE;
        }

        @Override
        public PriorityLevel getChannelImportance() {
            return (PriorityLevel) importance.getValue();
        }

        @Override
        public boolean isPostNotificationPermissionGranted() {
            return postPermissionGranted;
        }

        @Override
        public String toString() {
            // Calls getChannelImportance, so printing forces the lazy importance if no getter has
            // done so yet.
            return "NotificationStatus -> Channel Importance: " + getChannelImportance() + ". PostNotificationPermission Granted: " + postPermissionGranted;
        }
    }
