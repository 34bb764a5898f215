/*
 * Declares no fields, methods or constructors beyond Java's implicit default one.
 */
package com.zalrobex.min.sdk;

public final class PlaceholderHolder3 {
}
