/*
 * A final class with no fields, constructors or methods.
 */
package com.zalrobex.min.sdk;

public final class EmptyHolder15 {
}
