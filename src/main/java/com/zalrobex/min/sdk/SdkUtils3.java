/*
 * Final class with no members beyond the implicit default constructor.
 */
package com.zalrobex.min.sdk;

public final class SdkUtils3 {
}
