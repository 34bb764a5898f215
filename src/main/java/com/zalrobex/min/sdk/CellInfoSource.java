/*
 * Read-only view of one cell's signal measures (RSRP, RSRQ, RSSI, RSSNR, CQI, timing advance, ASU
 * level) and its band list.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface CellInfoSource extends FieldMetadata {
    int getRsrp();
    int    getRsrq();
    int    getRssi();
    int    getRssnr();
    int    getCqi();
    int    getTimingAdvance();
    int    getAsuLevel();
    List getBands();
}
