/*
 * Final class with no members of its own beyond the implicit constructor.
 */
package com.zalrobex.min.sdk;

public final class EmptyHolder5 {
}
