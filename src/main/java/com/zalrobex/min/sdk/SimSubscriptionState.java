/*
 * Holds the list of SIM subscriptions and renders it for logging as a header line followed by one
 * line per entry.
 */
package com.zalrobex.min.sdk;

import app.dispatch2.LogBuilder;

import java.util.Iterator;
import java.util.List;

public final class SimSubscriptionState {
    public final List subscriptions;

    public SimSubscriptionState(List subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public String toString() {
        // An empty list yields only the header line.
        Iterator iterator = this.subscriptions.iterator();
        String str = "Current PhoneSimSubscriptionState:\n";
        while (iterator.hasNext()) {
            RadioCapabilities radioCapabilities = (RadioCapabilities) iterator.next();
            // Each entry appends the slot (taken from getCapacity), carrier, MCC, MNC, ICC ID and
            // SIM state, ending with a newline. str is rebuilt from a new builder on every pass.
            str = LogBuilder.concat(str, " - Slot: ").append(radioCapabilities.getCapacity()).append(", Carrier: ")
                    .append(radioCapabilities.getCarrier()).append(", MCC: ").append(radioCapabilities.getMcc())
                    .append(", MNC: ").append(radioCapabilities.getMnc()).append(", iccId: ")
                    .append(radioCapabilities.getIccId()).append(", simState: ")
                    .append(radioCapabilities.getConnectionState()).append('\n').toString();
        }
        return str;
    }
}
