/*
 * Wraps a SessionState as the fragment base class, passing it along with 1 to the superclass, and
 * prints as "Job " followed by the state.
 */
package com.zalrobex.min.sdk;

public final class JobPagerAdapter extends androidx.fragment.app.l {
    public final SessionState job;

    public JobPagerAdapter(SessionState sessionState) {
        super(sessionState, 1);
        this.job = sessionState;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Job ");
        sb.append(this.job);
        return sb.toString();
    }
}
