/*
 * Finds a timed data source by key and lists all known sources.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface SourceResolver {
    TimedDataInfo findSource(String key);

    List getSources();
}
