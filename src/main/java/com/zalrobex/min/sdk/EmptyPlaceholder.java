/*
 * Declares a final class that has no fields, constructors or methods of its own.
 */
package com.zalrobex.min.sdk;

public final class EmptyPlaceholder {
}
