/*
 * Declares an empty final class with no fields or methods.
 */
package com.zalrobex.min.sdk;

public final class SdkStubHolder {}
