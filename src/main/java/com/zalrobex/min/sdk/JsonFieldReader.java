/*
 * Lazily reads one field from a JSON object and converts it to a typed value; the constructor
 * fixes both the object and which field invoke returns. Numeric codes pass through mapper classes
 * or enum scans into enum constants, falling back to an Unknown-style constant when the key is
 * absent or the code is unmatched. Plain numbers, booleans and strings get fixed defaults. Several
 * indexes read their key with no absence check, so those invocations need the key to be present.
 */
package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function0;

public final class JsonFieldReader implements Function0 {
    /**
     * Selects the key read by invoke. Each of 0 to 28 maps to a case, and any other value,
     * negatives included, reads georeferenceFilter.
     */
    public final int index;
    public final JsonObject json;

    /**
     * The JSON object comes first and the index second. Nothing is read until invoke runs, so each
     * call reads the object as it is at that moment.
     */
    public JsonFieldReader(JsonObject mstream, int index) {
	this.index = index;
	this.json = mstream;
    }
    
    @Override
    public Object invoke() {
        // Gson's JsonObject.get returns null for an absent key, and the checks below catch that. A
        // key that is present with a JSON null value yields JsonNull instead, and calling getAsInt
        // or getAsBoolean on it throws.
        switch (index) {
            // Indexes 0 to 2 return the int, or Integer.MAX_VALUE when the key is absent. The int
            // is boxed because invoke returns Object.
            case 0: {
                final JsonElement id = json.get("psc");
                return (id != null) ? id.getAsInt() : Integer.MAX_VALUE;
            }
            case 1: {
                final JsonElement id = json.get("uarfcn");
                return (id != null) ? id.getAsInt() : Integer.MAX_VALUE;
            }
            case 2: {
                final JsonElement id = json.get("dbm");
                return (id != null) ? id.getAsInt() : Integer.MAX_VALUE;
            }
            case 3: {
                final JsonElement id = json.get("voice_roaming");
                if (id != null) {
                    // The mapper may return null for a code it does not know. That case and an
                    // absent key both end in RoamingType.Unknown, and index 4 does the same for
                    // data roaming.
                    final RoamingType roaming = RoamingTypeMapper.fromCode(id.getAsInt());
                    if (roaming != null) {
                        return roaming;
                    }
                }
                return RoamingType.Unknown;
            }
            case 4: {
                final JsonElement id = json.get("data_roaming");
                if (id != null) {
                    final RoamingType roaming = RoamingTypeMapper.fromCode(id.getAsInt());
                    if (roaming != null) {
                        return roaming;
                    }
                }
                return RoamingType.Unknown;
            }
            case 5: {
                final JsonElement id = json.get("data_nr_state");
                if (id != null) {
                    // Follows the same pattern with RestrictionState, whose fallback is None
                    // rather than an Unknown constant.
                    final RestrictionState state = RestrictionStateMapper.fromCode(id.getAsInt());
                    if (state != null) {
                        return state;
                    }
                }
                return RestrictionState.None;
            }
            case 6: {
                final JsonElement id = json.get("duplex_mode");
                if (id != null) {
                    final DuplexMode mode = DuplexModeMapper.fromCode(id.getAsInt());
                    if (mode != null) {
                        return mode;
                    }
                }
                return DuplexMode.Unknown;
            }
            case 7: {
                final JsonElement id = json.get("nr_frequency_range");
                if (id != null) {
                    final FrequencyBand band = FrequencyBandMapper.fromCode(id.getAsInt());
                    if (band != null) {
                        return band;
                    }
                }
                return FrequencyBand.Unknown;
            }
            case 8: {
                final JsonElement id = json.get("data_nr_info");
                if (id != null) {
                    // The nested object is converted into NetworkFlags by
                    // MessageFormatter.fromJson with the shared Gson. A null result or an absent
                    // key gives DefaultNetworkFlags.INSTANCE. getAsJsonObject throws if the value
                    // is not an object.
                    final JsonObject nrInfo = id.getAsJsonObject();
                    Type nrInfoType = SerializationTypes.nrInfoType;
                    final NetworkFlags flags = (NetworkFlags) MessageFormatter.fromJson(SdkUtils4.getGson(), NetworkFlags.class, nrInfo);
                    if (flags != null) {
                        return flags;
                    }
                }
                return DefaultNetworkFlags.INSTANCE;
            }
            case 9: {
                final JsonElement id = json.get("channel");
                // Channel falls back to -1, not to Integer.MAX_VALUE as indexes 0 to 2 do.
                return (id != null) ? id.getAsInt() : -1;
            }
            case 10: {
                final JsonElement id = json.get("data_radio");
                if (id != null) {
                    // Both radio indexes map codes through RadioTechnologyMapper and fall back to
                    // RIL_RADIO_TECHNOLOGY_UNKNOWN.
                    final NetworkTypeInfo2 radio = RadioTechnologyMapper.fromCode(id.getAsInt());
                    if (radio != null) {
                        return radio;
                    }
                }
                return NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN;
            }
            case 11: {
                final JsonElement id = json.get("voice_radio");
                if (id != null) {
                    final NetworkTypeInfo2 radio = RadioTechnologyMapper.fromCode(id.getAsInt());
                    if (radio != null) {
                        return radio;
                    }
                }
                return NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN;
            }
            case 12: {
                final JsonElement id = json.get("carrier_aggregation");
                // An absent carrier_aggregation counts as false.
                return (id != null) ? id.getAsBoolean() : false;
            }
            case 13: {
                final JsonElement id = json.get("data_coverage");
                if (id != null) {
                    final ReportContext coverage = CoverageMapper.fromCode(id.getAsInt());
                    if (coverage != null) {
                        return coverage;
                    }
                }
                return ReportContext.COVERAGE_UNKNOWN;
            }
            case 14: {
                final JsonElement id = json.get("voice_coverage");
                if (id != null) {
                    final ReportContext coverage = CoverageMapper.fromCode(id.getAsInt());
                    if (coverage != null) {
                        return coverage;
                    }
                }
                return ReportContext.COVERAGE_UNKNOWN;
            }
            case 15: {
                // There is no absence check, so a missing subscriptionType throws
                // NullPointerException. The loop scans SubscriptionType.values() in declaration
                // order and returns the first constant with a matching code, or Unknown if none
                // matches.
                final int code = json.get("subscriptionType").getAsInt();
                for (SubscriptionType subscriptionType : SubscriptionType.values()) {
                    if (subscriptionType.getCode() == code) {
                        return subscriptionType;
                    }
                }
                return SubscriptionType.Unknown;
            }
            case 16: {
                final JsonElement id = json.get("simOperatorName");
                // simOperatorName is read unchecked, as are simOperator, networkOperatorName and
                // networkOperator at indexes 17, 19 and 20. A missing key at any of them throws
                // NullPointerException.
                final String j = id.getAsString();
                return j;
            }
            case 17: {
                final JsonElement id = json.get("simOperator");
                final String j2 = id.getAsString();
                return j2;
            }
            case 18: {
                final JsonElement id = json.get("simCountryIso");
                // The country ISO fields at indexes 18, 21 and 22 fall back to the empty string
                // when the key is absent.
                if (id != null) {
                    final String value = id.getAsString();
                    if (value != null) {
                        return value;
                    }
                }
                return "";
            }
            case 19: {
                final JsonElement id = json.get("networkOperatorName");
                final String j3 = id.getAsString();
                return j3;
            }
            case 20: {
                final JsonElement id = json.get("networkOperator");
                final String j4 = id.getAsString();
                return j4;
            }
            case 21: {
                final JsonElement id = json.get("networkCountryIso");
                if (id != null) {
                    final String value = id.getAsString();
                    if (value != null) {
                        return value;
                    }
                }
                return "";
            }
            case 22: {
                final JsonElement id = json.get("latestNetworkCountryIso");
                if (id != null) {
                    final String value = id.getAsString();
                    if (value != null) {
                        return value;
                    }
                }
                return "";
            }
            case 23: {
                final JsonElement id = json.get("preferredNetwork");
                if (id != null) {
                    final int code = id.getAsInt();
                    // Matches on getId rather than getCode, scanning NetworkModeType in
                    // declaration order. An absent key or no match gives Unknown.
                    for (NetworkModeType networkModeType : NetworkModeType.values()) {
                        if (networkModeType.getId() == code) {
                            return networkModeType;
                        }
                    }
                }
                return NetworkModeType.Unknown;
            }
            case 24: {
                // Index 24 and index 28 both read enabled with no absence check, so a missing key
                // throws NullPointerException.
                final JsonElement id = json.get("enabled");
                final boolean a = id.getAsBoolean();
                return a;
            }
            case 25: {
                final JsonElement id = json.get("georeferenceFilter");
                return (id != null) ? id.getAsBoolean() : false;
            }
            case 26: {
                final JsonElement id = json.get("serializationMethod");
                if (id != null) {
                    final int code = id.getAsInt();
                    // The first BatchFormat whose code equals the value is returned; otherwise the
                    // result is Unknown.
                    for (BatchFormat batchFormat : BatchFormat.values()) {
                        if (batchFormat.getCode() == code) {
                            return batchFormat;
                        }
                    }
                }
                return BatchFormat.Unknown;
            }
            case 27: {
                final JsonElement id = json.get("neighbouringCellsLimit");
                // An absent neighbouringCellsLimit yields 0.
                return (id != null) ? id.getAsInt() : 0;
            }
            case 28: {
                final JsonElement id = json.get("enabled");
                final boolean a2 = id.getAsBoolean();
                return a2;
            }
            default: {
                // Reached for every index outside 0 to 28, and it behaves exactly like index 25.
                final JsonElement id = json.get("georeferenceFilter");
                return (id != null) ? id.getAsBoolean() : false;
            }
        }
    }
}
