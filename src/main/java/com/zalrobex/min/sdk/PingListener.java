/*
 * Callback that receives a CellSignal through onPingResult for each delivered result.
 */
package com.zalrobex.min.sdk;

public interface PingListener {
    public void onPingResult(CellSignal cellSignal);
}
