package com.zalrobex.min.sdk;

import java.lang.reflect.Type;

public abstract class CellRecord {

    public static final com.google.gson.d_2 serializer;
    public static final Type recordType;

    public final ClassSupplier source;
    public final ClassProvider meta;

    static {
        new un.q_2(new IndexedSupplier(26));
        com.google.gson.e_2 builder = new com.google.gson.e_2();
        builder.e(CellRecord.class, new CellRecordAdapter());
        serializer = new com.google.gson.d_2(builder);
        recordType = li.a_2.a(CellRecord.class).b;
    }

    public abstract CellTechnology getType();

    public CellRecord(ClassSupplier source, ClassProvider meta) {
        this.source = source;
        this.meta = meta;
    }

}
