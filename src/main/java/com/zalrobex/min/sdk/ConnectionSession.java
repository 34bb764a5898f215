/*
 * Contract for a session that exposes an identifier, a type code, a state, a priority and a
 * settable listener.
 */
package com.zalrobex.min.sdk;

public interface ConnectionSession extends Snapshotable, SdkStatusSource {
    String getIdentifier();

    int getType();

    SessionState getState();

    void setListener(SessionListener listener);

    int getPriority();
}
