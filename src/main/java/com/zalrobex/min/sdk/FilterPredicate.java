/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate and chooses the function's concrete
 * type by kind.
 */
package com.zalrobex.min.sdk;

import java.util.function.Predicate;
import kotlin.jvm.functions.Function1;

public final class FilterPredicate implements Predicate {
    public final Function1 function;
    public final int kind;

    public FilterPredicate(int kind, final Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public boolean test(final Object value) {
        boolean result;
        switch (kind) {
            case 0:
                // Kind 0 requires a FilterFunction and any other kind requires a MatchFunction. A
                // mismatch throws ClassCastException, and a null result throws
                // NullPointerException on unboxing.
                result = (Boolean) ((FilterFunction) this.function).invoke(value);
                break;
            default:
                result = (Boolean) ((MatchFunction) this.function).invoke(value);
                break;
        }

        return result;
    }
}
