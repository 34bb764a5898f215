package com.zalrobex.min.sdk;

import enums.EntryList;
import enumsupport.EntryLists;

public enum PowerState {
    PowerOn,
    PowerOff;

    /**
     * Built once at class load from values(), with PowerOn declared first.
     */
    private static final EntryList entries = EntryLists.of(values());
}
