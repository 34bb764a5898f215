package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The collection helpers the SDK calls in forms that the Kotlin library has no Java entry for:
 * joinToString with its defaults mask and copies into an ArrayList.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Each set bit of defaults takes the default for one argument: 1 separator ", ", 2 prefix "",
     * 4 postfix "", 32 no transform; the limit (8) and truncation text (16) are always defaults.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }

    public static ArrayList toArrayList(Collection items) {
        return new ArrayList(items);
    }
}
