/*
 * Reads one ping host entry from a Gson JsonObject. The name string is kept in rttMs and returned
 * by getName, the ip string is returned by getUnit, and the rtt number is returned by getValue.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class PingHostResult implements Measurement
{

    public final String rttMs;
    public final String ip;
    public final double rtt;

    public PingHostResult(JsonObject json)
    {
        // A missing name or ip key, or a null string from getAsString, gives an empty string; a
        // missing rtt key gives 0.0.
        JsonElement nameElement = json.get("name");
        String str = "";
        String name;
        if (nameElement == null || (name = nameElement.getAsString()) == null)
        {
            name = "";
        }
        this.rttMs = name;

        JsonElement ipElement = json.get("ip");
        if (ipElement != null)
        {
            String ipValue = ipElement.getAsString();
            if (ipValue != null)
            {
                str = ipValue;
            }
        }
        this.ip = str;

        JsonElement rttElement = json.get("rtt");
        this.rtt = rttElement != null ? rttElement.getAsDouble() : 0.0;
    }

    @Override
    public final double getValue()
    {
        return this.rtt;
    }

    @Override
    public final String getName()
    {
        return this.rttMs;
    }

    @Override
    public final String getUnit()
    {
        return this.ip;
    }
}
