/*
 * Parses ban and delay scheduling settings from a Gson object, applies defaults for missing keys
 * and exposes the values through the CellInfoList accessors. The two policy values are read
 * lazily, so bad data in those fields surfaces at the first getter call rather than in the
 * constructor.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import kotlin.Lazy;
import kotlin.ranges.IntProgression;
import kotlin.collections.CollectionsKt;

public final class BanScheduleConfig implements CellInfoList {
    public final Lazy banPolicy;
    public final Lazy delayPolicy;
    public final List hourOfDayList;
    public final int maxDelayHours;
    public final int minBanTimeHours;

    public BanScheduleConfig(JsonObject json) {
        this.banPolicy = kotlin.LazyKt.lazy(new JsonFieldReader(json, 26));
        this.delayPolicy = kotlin.LazyKt.lazy(new JsonFieldReader(json, 27));
        JsonElement hoursElement = json.get("hourOfDayList");
        List hours = hoursElement != null ? (List) ConfigSerializer.gson.fromJson(hoursElement.getAsJsonArray(), ConfigSerializer.integerType) : null;
        // Without hourOfDayList every hour from 0 through 23 is allowed, a list of 24 entries.
        this.hourOfDayList = hours == null ? CollectionsKt.toList(kotlin.ranges.IntProgression.Companion.fromClosedRange(0, 23, 1)) : hours;
        JsonElement minBanElement = json.get("minBanTimeHours");
        // Missing keys default to a 12-hour minimum ban time and a 24-hour maximum delay.
        this.minBanTimeHours = minBanElement != null ? minBanElement.getAsInt() : 12;
        JsonElement maxDelayElement = json.get("maxDelayHours");
        this.maxDelayHours = maxDelayElement != null ? maxDelayElement.getAsInt() : 24;
    }

    @Override
    public int getCellCount() {
        // The lazily read delay policy must be a Number, and its int value is returned.
        return ((Number) this.delayPolicy.getValue()).intValue();
    }

    @Override
    public BatchFormat getCellIdentity() {
        return (BatchFormat) this.banPolicy.getValue();
    }

    @Override
    public List getCells() {
        return this.hourOfDayList;
    }

    @Override
    public int getCount() {
        return this.maxDelayHours;
    }

    @Override
    public int getTotal() {
        return this.minBanTimeHours;
    }
}
