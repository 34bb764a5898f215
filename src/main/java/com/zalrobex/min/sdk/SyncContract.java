/*
 * Interface that joins ConnectionSnapshot4 and ConnectionSession into one type with no members of
 * its own.
 */
package com.zalrobex.min.sdk;

public interface SyncContract extends ConnectionSnapshot4, ConnectionSession {
}
