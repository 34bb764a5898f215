/*
 * Empty final class with no fields or methods, so it carries no state or behaviour.
 */
package com.zalrobex.min.sdk;

public final class PlaceholderHolder {
}
