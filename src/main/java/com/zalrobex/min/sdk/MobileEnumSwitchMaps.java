/*
 * Empty abstract class with no members that cannot be instantiated itself.
 */
package com.zalrobex.min.sdk;

public abstract class MobileEnumSwitchMaps {
}
