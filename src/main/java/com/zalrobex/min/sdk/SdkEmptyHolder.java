/*
 * Declares an empty final class with no declared members.
 */
package com.zalrobex.min.sdk;

public final class SdkEmptyHolder {
}
