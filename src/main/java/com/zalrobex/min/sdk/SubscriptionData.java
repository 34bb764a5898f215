/*
 * Exposes an identifier, a label, and start and end moments.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;

public interface SubscriptionData {
    ZonedMoment getStartTime();

    ZonedMoment getEndTime();

    String getId();

    String getLabel();
}
