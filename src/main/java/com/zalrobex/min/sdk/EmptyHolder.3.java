package com.zalrobex.min.sdk;

/**
 * No fields or methods; instances carry no state.
 */
public final class EmptyHolder {}
