/*
 * Declares a final class with no fields or methods of its own beyond the defaults.
 */
package com.zalrobex.min.sdk;

public final class EmptyHolder12 {
}
