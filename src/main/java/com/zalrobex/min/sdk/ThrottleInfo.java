/*
 * ClassProvider that also reports a count, a level and a limit.
 */
package com.zalrobex.min.sdk;

public interface ThrottleInfo extends ClassProvider {
    int getCount();
    int getLevel();
    int getLimit();
}
