/*
 * Final class declaring no fields, methods or constructors; it carries no state.
 */
package com.zalrobex.min.sdk;

public final class EmptyHolder7 {
}
