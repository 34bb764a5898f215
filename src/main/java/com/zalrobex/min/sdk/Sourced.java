package com.zalrobex.min.sdk;

/**
 * Network snapshot that also reports its event category.
 */
public interface Sourced extends NetworkSnapshot {

    EventCategory getCategory();
}
