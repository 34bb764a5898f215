package com.zalrobex.min.sdk;

import java.lang.reflect.Type;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import kotlin.Lazy;

public abstract class CellRecord {

    public static final Gson serializer;
    public static final Type recordType;

    public final ClassSupplier source;
    public final ClassProvider meta;

    static {
        kotlin.LazyKt.lazy(new IndexedSupplier(26));
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(CellRecord.class, new CellRecordAdapter());
        serializer = builder.create();
        recordType = TypeToken.get(CellRecord.class).getType();
    }

    public abstract CellTechnology getType();

    public CellRecord(ClassSupplier source, ClassProvider meta) {
        this.source = source;
        this.meta = meta;
    }

}
