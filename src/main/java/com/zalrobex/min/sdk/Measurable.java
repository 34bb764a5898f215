/*
 * Joins MeasurementSource and Exportable into one type with no members of its own.
 */
package com.zalrobex.min.sdk;

public interface Measurable extends MeasurementSource, Exportable {}
