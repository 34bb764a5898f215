/*
 * Turns a map entry from an SdkInfoField to a TruncatedText into a key and value pair, where the
 * key is a fixed snake-case or camel-case wire name for the field and the value is the text. The
 * type chooses only how getValue returns the value: type 0 parses it as a long, and any other type
 * returns the string. Construction fails for a field the switch does not list.
 */
package com.zalrobex.min.sdk;

import java.util.Map;

public final class SettingPair {
    /**
     * Type 0 makes getValue return a Long; any other number makes it return the stored text.
     */
    public final int type;
    public final String key;
    public final String value;

    public SettingPair(Map.Entry entry, int type2) {
        this.type = type2;
        // The type 1 branch and the default branch build the same key and value, so the type never
        // changes what the constructor stores.
        switch (type2) {
            case 1: {
                SdkInfoField field = (SdkInfoField) entry.getKey();
                String name;
                // Switching on a null field throws NullPointerException before any case is tried.
                switch (field) {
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
                        // Wire names do not always follow the constant name: PackageName becomes
                        // app_package, and ClientId becomes client_id.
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
                    default:
                        // Any unlisted constant calls Logger2.unexpectedBranch and then throws
                        // null, which raises NullPointerException if that call returns.
                        Logger2.unexpectedBranch();
                        throw null;
                }
                this.key = name;
                // The entry value must be a TruncatedText, or the cast throws ClassCastException;
                // its text is stored as it is.
                this.value = ((TruncatedText) entry.getValue()).text;
                return;
            }
            default: {
                SdkInfoField field = (SdkInfoField) entry.getKey();
                String name;
                switch (field) {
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
                    default:
                        Logger2.unexpectedBranch();
                        throw null;
                }
                this.key = name;
                this.value = ((TruncatedText) entry.getValue()).text;
                return;
            }
        }
    }

    /**
     * The key is the same for every type.
     */
    public final String getKey() {
        switch (this.type) {
            case 0:
                return this.key;
            default:
                return this.key;
        }
    }

    public final Object getValue() {
        switch (this.type) {
            case 0:
                // Parsed again on every call and never cached: text "42" gives Long 42, while
                // "abc" or null throws NumberFormatException each time.
                return Long.parseLong(this.value);
            default:
                return this.value;
        }
    }
}
