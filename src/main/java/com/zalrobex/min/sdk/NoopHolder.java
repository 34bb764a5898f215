/*
 * Final class with no fields or methods; it holds no state.
 */
package com.zalrobex.min.sdk;

public final class NoopHolder {
}
