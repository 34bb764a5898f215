/*
 * Combines BaseSettings and ExtendedSettings into one type without adding members.
 */
package com.zalrobex.min.sdk;

public interface CompositeSettings extends BaseSettings, ExtendedSettings {
}
