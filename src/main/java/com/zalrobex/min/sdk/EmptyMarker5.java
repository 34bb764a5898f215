/*
 * Empty final class with no members, state or behavior.
 */
package com.zalrobex.min.sdk;

public final class EmptyMarker5 {}
