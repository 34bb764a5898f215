/*
 * Marker interface with no members of its own; it joins ConnectionSnapshot, ConnectionSession and
 * TimestampProvider into one type.
 */
package com.zalrobex.min.sdk;

public interface DataSnapshot extends ConnectionSnapshot, ConnectionSession, TimestampProvider {

}
