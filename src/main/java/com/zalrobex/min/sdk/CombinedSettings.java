/*
 * Merges PrimarySettings and SecondarySettings into one type and adds no members of its own.
 */
package com.zalrobex.min.sdk;

public interface CombinedSettings extends PrimarySettings, SecondarySettings {
}
