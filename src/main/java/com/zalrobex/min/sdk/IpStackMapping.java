/*
 * Package-private class with no members, holding no state or behavior.
 */
package com.zalrobex.min.sdk;

final class IpStackMapping {
}
