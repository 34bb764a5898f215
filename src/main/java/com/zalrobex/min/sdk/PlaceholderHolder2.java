/*
 * Declares no fields, constructors or methods beyond the implicit default constructor.
 */
package com.zalrobex.min.sdk;

public final class PlaceholderHolder2 {
}
