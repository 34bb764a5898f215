package com.zalrobex.min.sdk;

/** Part of a KPI collector (SharePlusHolder kind 2). */
public interface KpiSettings {
}
