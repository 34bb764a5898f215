package com.zalrobex.min.sdk;

/**
 * Class with no members.
 */
public final class SdkUtils2 {}
