/*
 * Declares an empty final class that has no members at all.
 */
package com.zalrobex.min.sdk;

public final class EmptyTracker {}
