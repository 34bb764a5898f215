/*
 * Declares an empty final class with no fields or methods, only the default constructor.
 */
package com.zalrobex.min.sdk;

public final class Placeholder6 {
}
