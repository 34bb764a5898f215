/*
 * A final class that declares no fields, constructors or methods of its own.
 */
package com.zalrobex.min.sdk;

public final class EmptyHolder9 {
}
