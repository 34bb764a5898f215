/*
 * Declares an empty final class with no state or behavior.
 */
package com.zalrobex.min.sdk;

public final class EmptyHolder8 {
}
