/*
 * Enumerates age brackets, each carrying a display label.
 */
package com.zalrobex.min.sdk;

import kotlin.enums.EnumEntries;


public enum AgeRange {
    /**
     * Every label except Future starts with its position in the sequence, so sorting labels as
     * text keeps bracket order, for example "0 - New" before "7 - Year 1+".
     */
    New("0 - New"),
    Day2to7("1 - Day 2-7"),
    Week1to4("2 - Week 1-4"),
    Month1to3("3 - Month 1-3"),
    Month4to6("4 - Month 4-6"),
    Month7to9("5 - Month 7-9"),
    Month10to12("6 - Month 10-12"),
    Year1("7 - Year 1+"),
    Future("Future");

    private static final EnumEntries lookup = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String label;

    AgeRange(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
