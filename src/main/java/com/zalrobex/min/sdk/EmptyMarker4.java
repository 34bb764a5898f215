/*
 * Final class with no members, carrying no state or behaviour.
 */
package com.zalrobex.min.sdk;

public final class EmptyMarker4 {
}
