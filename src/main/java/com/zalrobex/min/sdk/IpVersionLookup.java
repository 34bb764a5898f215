/*
 * Maps a numeric code to the first IpVersion constant, in declaration order, whose getCode equals
 * it, falling back to IpVersion.Unknown.
 */
package com.zalrobex.min.sdk;

public final class IpVersionLookup
{
    public static IpVersion findByCode(int code) {
        IpVersion ipVersion = null;
        for (IpVersion candidate : IpVersion.values()) {
            if (candidate.getCode() == code) {
                ipVersion = candidate;
                break;
            }
        }
        return ipVersion == null ? IpVersion.Unknown : ipVersion;
    }
}
