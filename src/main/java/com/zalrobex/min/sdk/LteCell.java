package com.zalrobex.min.sdk;

import java.util.List;

public interface LteCell extends Measurement3 {

    int getTac();
    /**
     * Boxed, unlike the other fields, so callers must handle null.
     */
    Integer getCi();
    int getEarfcn();
    int getBandwidth();
    int getPci();
    int getRsrp();
    List getNeighbours();
    int getRsrq();
    int getTimingAdvance();
}
