/*
 * Empty final class with no fields, methods or state.
 */
package com.zalrobex.min.sdk;

public final class ReservedHolder2 {
}
