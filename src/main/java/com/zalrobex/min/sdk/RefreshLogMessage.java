/*
 * A Function0 that builds a refresh log line only when invoke() runs, naming the monitor's runtime
 * class and the id.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;

public final class RefreshLogMessage implements Function0
{
    public final int mode;

    public final CellMonitorBase monitor;

    public final int id;

    @Override
    public final Object invoke()
    {
        // Mode 0 gives "Try Refreshing ..."; any other mode gives "Refreshing ...". For example,
        // mode 0 and id 3 give "Try Refreshing class <monitor class> for 3".
        switch (this.mode)
        {
            case 0:
                return "Try Refreshing " + this.monitor.getClass() + " for " + this.id;
            default:
                return "Refreshing " + this.monitor.getClass() + " for " + this.id;
        }
    }

    public RefreshLogMessage(CellMonitorBase cellmonitorbase, int id, int mode)
    {
        this.mode = mode;
        this.monitor = cellmonitorbase;
        this.id = id;
    }
}
