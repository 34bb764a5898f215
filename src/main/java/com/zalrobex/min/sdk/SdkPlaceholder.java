/*
 * Empty final class with no fields, constructors or methods declared.
 */
package com.zalrobex.min.sdk;

public final class SdkPlaceholder {
}
