/*
 * Pairs the list of monitored subscriptions with a latest entry. findSubscription matches a call's
 * subscription id against the list. toString renders one line per subscription, followed by the
 * latest entry.
 */
package com.zalrobex.min.sdk;

import java.util.Iterator;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import app.datetime.ZonedMoment;

public final class SimMonitoringReport {
    public final List<SessionProvider> subscriptions;
    public final SessionProvider latest;

    public SimMonitoringReport(List<SessionProvider> activeSessions, SessionProvider latestLocation) {
        this.subscriptions = activeSessions;
        this.latest = latestLocation;
    }

    /**
     * Scans the list in order and returns the first entry whose session subscription id equals
     * callData's; returns null when none matches or the list is empty, and with duplicates the
     * earlier entry wins.
     */
    public final SessionProvider findSubscription(ConnectionProvider2 callData) {
        Object match;
        Iterator iterator = this.subscriptions.iterator();
        do {
            if(iterator.hasNext()) {
                match = iterator.next();
                if(((SessionProvider)match).getSessionConfig().getSubscriptionId() != callData.getSubscriptionId()) {
                    continue;
                }

                break;
            }

            match = null;
            break;
        }
        while(true);

        return (SessionProvider)match;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Monitoring ");
        // The header says Sim for exactly one subscription and Sims for any other count, zero
        // included.
        String text = ni.b_2.k(this.subscriptions.size() == 1 ? "Sim" : "Sims", ":\n", builder);
        for(SessionProvider subscription : this.subscriptions) {
            StringBuilder line = e0.c_2.n(text, "Date: ");
            ZonedMoment date = subscription.getThroughputStatus();
            // The pattern is printed in Joda's default time zone, because no zone is set on the
            // formatter.
            text = line.append(DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(date.millis)).append(", RLP: ")
                    .append(subscription.getSessionConfig().getRlp()).append(", iccId: ")
                    .append(subscription.getSessionConfig().getIccId()).append(", carrier: ")
                    .append(subscription.getSessionConfig().getCarrierName())
                    .append('\n').toString();
        }

        // latest is appended through StringBuilder.append(Object), so a null entry prints as null.
        return e0.c_2.n(text, "Latest: ").append(this.latest).toString();
    }
}
