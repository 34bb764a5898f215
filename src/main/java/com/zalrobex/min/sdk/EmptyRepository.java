/*
 * Implements SourceResolver with nothing behind it: findSource returns null for any name, and
 * getSources returns the shared immutable empty list.
 */
package com.zalrobex.min.sdk;

import java.util.Collections;
import java.util.List;

/**
 * Repository without any sources.
 */
public final class EmptyRepository implements SourceResolver {
    /**
     * Shared instance.
     */
    public static final EmptyRepository INSTANCE = new EmptyRepository();

    @Override
    public final TimedDataInfo findSource(String str) {
        return null;
    }

    @Override
    public final List getSources() {
        List listOf = Collections.EMPTY_LIST;
        listOf.getClass();
        return listOf;
    }
}
