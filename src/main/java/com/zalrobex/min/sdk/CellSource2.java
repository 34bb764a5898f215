package com.zalrobex.min.sdk;

/**
 * Joins DeviceSnapshot2 and ConnectionSession and adds no members.
 */
public interface CellSource2 extends DeviceSnapshot2, ConnectionSession {}
