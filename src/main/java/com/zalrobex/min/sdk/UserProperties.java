/*
 * Collects user properties keyed by SdkInfoField. Each value is stored as a TruncatedText whose
 * label is the field's name with the prefix user_.
 */
package com.zalrobex.min.sdk;


import java.util.LinkedHashMap;

public final class UserProperties
{
    /**
     * LinkedHashMap keeps first-insertion order; putting a field again replaces its value but
     * keeps its original position.
     */
    public final LinkedHashMap properties = new LinkedHashMap();

    /**
     * Each known field maps to a fixed name. For example, SimMNC becomes sim_mnc and is stored
     * with the label user_sim_mnc, while PackageName maps to app_package and PackageSha256 to
     * app_package_sha256.
     */
    public final void putProperty(SdkInfoField field, String value)
    {
        String name;
        // A null field throws NullPointerException here, before any mapping.
        switch (field)
        {
            case Registered:
                name = "registered";
                break;
            case OptIn:
                name = "optIn";
                break;
            case SdkPartnerFlavor:
                name = "sdk_partner_flavor";
                break;
            case SdkModeFlavor:
                name = "sdk_mode_flavor";
                break;
            case NetworkCountry:
                name = "network_country";
                break;
            case SimCountry:
                name = "sim_country";
                break;
            case SimMNC:
                name = "sim_mnc";
                break;
            case SdkVersionName:
                name = "sdk_version_name";
                break;
            case SdkVersionCode:
                name = "sdk_version_code";
                break;
            case SdkType:
                name = "sdk_type";
                break;
            case SdkWorkMode:
                name = "sdk_work_mode";
                break;
            case PackageName:
                name = "app_package";
                break;
            case PackageSha256:
                name = "app_package_sha256";
                break;
            case ClientId:
                name = "client_id";
                break;
            case OsVersion:
                name = "os_version";
                break;
            case DeviceBrand:
                name = "device_brand";
                break;
            case DeviceId:
                name = "device_id";
                break;
            // A field without a mapping is reported to Logger2.unexpectedBranch and nothing is
            // stored.
            default:
                Logger2.unexpectedBranch();
                return;
        }
        String s2 = "user_".concat(name);
        // The map key is the field itself, not the label, so lookups must use SdkInfoField.
        properties.put(field, new TruncatedText(s2, value));
    }
}
