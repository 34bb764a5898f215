/*
 * Contract for a scan result exposing a label, its items and a count.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface NetworkScanResult {
    String getLabel();

    List getItems();

    int getCount();
}
