package com.zalrobex.min.sdk;

import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final jo.l function;
    public final int kind;

    /**
     * kind 0 casts the function to FilterFunction and any other kind to MatchFunction. A
     * mismatched function throws ClassCastException in test, and a null result throws when
     * unboxed.
     */
    public FilterPredicate(int kind, final jo.l function1) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public boolean test(final Object value) {
        boolean result;
        switch (kind) {
            case 0:
                result = (Boolean) ((FilterFunction) this.function).invoke(value);
                break;
            default:
                result = (Boolean) ((MatchFunction) this.function).invoke(value);
                break;
        }

        return result;
    }
}
