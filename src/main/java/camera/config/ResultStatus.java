/*
 * Lists four result outcomes and exposes them as an EntryList that is built once from values()
 * when the enum class loads.
 */
package camera.config;

import core.EntriesFactory;

import enums.EntryList;

public enum ResultStatus {
    Unknown,
    Fixed,
    NotApplicable,
    NotFixed;

    private static final EntryList $ENTRIES = EntriesFactory.of(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
