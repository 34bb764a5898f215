/*
 * Gson adapter between IpLocationInfo and its JSON form. serialize writes each string field only
 * when it is non-empty, the EU flag only when it is known, and ipVersion every time. deserialize
 * wraps a JsonObject in an IpInfoResponse.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializationContext;

public final class GeoInfoSerializer implements JsonTypeAdapter {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext flagProvider) {
        JsonObject json;
        IpLocationInfo geoInfo = (IpLocationInfo) obj;
        // A null location gives a null result instead of an empty object.
        if (geoInfo != null) {
            json = new JsonObject();
            String country = geoInfo.getCountry();
            // Every string getter must return non-null, because length() is called on the result.
            // An empty string leaves out its property. For example, if only country and city are
            // non-empty and the EU flag is null, the output holds country, city and ipVersion.
            if (country.length() > 0) {
                json.addProperty("country", country);
            }
            String isoCode = geoInfo.getCountryIso();
            if (isoCode.length() > 0) {
                json.addProperty("countryIso", isoCode);
            }
            Boolean CountryEu = geoInfo.isCountryEu();
            if (CountryEu != null) {
                // A null Boolean means unknown and is left out. Note that the JSON name is
                // isCountryEU, not the getter's spelling.
                json.addProperty("isCountryEU", CountryEu);
            }
            String regionName = geoInfo.getRegionName();
            if (regionName.length() > 0) {
                json.addProperty("regionName", regionName);
            }
            String regionCode = geoInfo.getRegionCode();
            if (regionCode.length() > 0) {
                json.addProperty("regionCode", regionCode);
            }
            String zipCode = geoInfo.getZipCode();
            if (zipCode.length() > 0) {
                json.addProperty("zipCode", zipCode);
            }
            String city = geoInfo.getCity();
            if (city.length() > 0) {
                json.addProperty("city", city);
            }
            String timeZone = geoInfo.getTimeZone();
            if (timeZone.length() > 0) {
                json.addProperty("timeZone", timeZone);
            }
            String asn = geoInfo.getAsn();
            if (asn.length() > 0) {
                json.addProperty("asn", asn);
            }
            String asnOrg = geoInfo.getAsnOrg();
            if (asnOrg.length() > 0) {
                json.addProperty("asnOrg", asnOrg);
            }
            String cidr = geoInfo.getNetwork();
            if (cidr.length() > 0) {
                // The value returned by getNetwork is written under the name cidr.
                json.addProperty("cidr", cidr);
            }
            // Written in every case, so getIpVersion() must not return null.
            json.addProperty("ipVersion", geoInfo.getIpVersion().getValue());
        } else {
            json = null;
        }
        return json;
    }

    @Override
    public final Object deserialize(JsonElement element, Type type, JsonDeserializationContext flagProvider) {
        if (element != null) {
            // The cast works only on a JsonObject. A JsonArray, a primitive or JsonNull throws
            // ClassCastException.
            return new IpInfoResponse((JsonObject) element);
        }
        return null;
    }
}
