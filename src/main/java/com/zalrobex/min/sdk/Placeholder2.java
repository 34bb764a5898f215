/*
 * Final class with no members.
 */
package com.zalrobex.min.sdk;

public final class Placeholder2 {
}
