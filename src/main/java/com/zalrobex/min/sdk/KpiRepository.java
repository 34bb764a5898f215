package com.zalrobex.min.sdk;

/** Stored KPI data of one collector (SharePlusHolder kind 2 keeps it in its delegate slot). */
public class KpiRepository {
}
