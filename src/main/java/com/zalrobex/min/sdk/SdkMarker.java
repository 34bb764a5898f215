/*
 * Declares no members, so implementing it adds only a type tag.
 */
package com.zalrobex.min.sdk;

public interface SdkMarker {}
