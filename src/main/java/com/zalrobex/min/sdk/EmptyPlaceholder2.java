/*
 * Declares no fields or methods; only the type itself is used.
 */
package com.zalrobex.min.sdk;

public final class EmptyPlaceholder2 {
}
