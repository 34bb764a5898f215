package com.zalrobex.min.sdk;

/**
 * Has no fields or methods. Any use depends on the type alone.
 */
public final class EmptyMarker {}
