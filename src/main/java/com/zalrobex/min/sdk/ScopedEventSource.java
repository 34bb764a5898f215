package com.zalrobex.min.sdk;

/**
 * Combines NetworkInfo3 and SessionProvider into one type and adds no members of its own.
 */
public interface ScopedEventSource extends NetworkInfo3,
                                           SessionProvider {
}
