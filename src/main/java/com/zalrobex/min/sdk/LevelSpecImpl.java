/*
 * Each index getter forces its own Lazy on the first call. That Lazy runs a LevelFieldReader over
 * the kept JSON object, with selector 0 for the primary index and 1 for the secondary, and then
 * caches the number.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonObject;
import kotlin.Lazy;


/**
 * WCDMA [LevelSpec] whose two indices are read lazily from the given JSON object.
 */
public final class LevelSpecImpl implements LevelSpec {
    public final Lazy primaryIndexLazy;
    public final Lazy secondaryIndexLazy;

    public LevelSpecImpl(JsonObject json) {
        // kotlin.LazyKt.lazy is synchronized by default, so concurrent first reads compute each
        // index once.
        primaryIndexLazy = kotlin.LazyKt.lazy(new LevelFieldReader(json, 0));
        secondaryIndexLazy = kotlin.LazyKt.lazy(new LevelFieldReader(json, 1));
    }

    @Override
    public Class getRadioClass() {
        return (Class) RadioFamily.WCDMA.getClasses().first;
    }

    @Override
    public int getSecondaryIndex() {
        return ((Number) secondaryIndexLazy.getValue()).intValue();
    }

    @Override
    public int getPrimaryIndex() {
        return ((Number) primaryIndexLazy.getValue()).intValue();
    }
}
