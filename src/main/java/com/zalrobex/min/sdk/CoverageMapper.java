/*
 * Maps a number to the first CoverageType whose getCode matches, scanning values() in declaration
 * order; an unmatched code gives COVERAGE_UNKNOWN, never null.
 */
package com.zalrobex.min.sdk;

public final class CoverageMapper {

    public static CoverageType fromCode(int code) {
        CoverageType coverage = null;
        for (CoverageType coverageEntry : CoverageType.values()) {
            if (coverageEntry.getCode() == code) {
                coverage = coverageEntry;
                break;
            }
        }
        if (coverage == null) {
            return CoverageType.COVERAGE_UNKNOWN;
        }
        return coverage;
    }
}
