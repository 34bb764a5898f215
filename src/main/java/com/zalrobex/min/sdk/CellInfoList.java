/*
 * Scan source that also exposes a raw cell list, a count and a total; DEFAULT refers to
 * ClientHolder2.INSTANCE.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface CellInfoList extends ScanSource {
    ClientHolder2 DEFAULT = ClientHolder2.INSTANCE;

    List getCells();

    int getCount();

    int getTotal();
}
