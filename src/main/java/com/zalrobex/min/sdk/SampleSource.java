/*
 * Query source for connection sessions: a date range, a count and the first entry.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface SampleSource {
    List between(long startDate, long endDate);
    
    int count(List sessions);

    ConnectionSession getFirst();
}
