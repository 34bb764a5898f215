/*
 * Contract for an object that shows, hides and refreshes an SDK notification, reports its state,
 * binds to an SdkService and accepts replacement Notification objects, while also listening for
 * fragment attachment.
 */
package com.zalrobex.min.sdk;

import android.app.Notification;

import app.notification.NotificationState;
import app.service.SdkService;

public interface NotificationController
        extends FragmentAttachListener {

    void show();

    void hide();

    androidx.fragment.app.l getFragment();

    boolean isShown();

    void refresh();

    NotificationState getNotificationState();

    void bind(SdkService service);

    boolean isEnabled();

    void update(Notification notification);
}
