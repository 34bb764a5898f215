package com.zalrobex.min.sdk;

/** Mutable state of one KPI collector (SharePlusHolder kind 2 starts each collector with a fresh one). */
public final class KpiState {
}
