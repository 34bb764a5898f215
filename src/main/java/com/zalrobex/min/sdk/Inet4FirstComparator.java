/*
 * Compares addresses by whether each one is IPv4. Because false sorts before true, an ascending
 * sort puts non-IPv4 addresses ahead of IPv4 ones.
 */
package com.zalrobex.min.sdk;


import java.net.Inet4Address;
import java.util.Comparator;

public final class Inet4FirstComparator implements Comparator {
        @Override
        public final int compare(Object a, Object b) {
            return kotlin.comparisons.ComparisonsKt.compareValues(a instanceof Inet4Address, b instanceof Inet4Address);
        }
    }
