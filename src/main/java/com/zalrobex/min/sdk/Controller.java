/*
 * Contract for a switchable component: three status flags, a current BooleanProbe, a callback hook
 * and reset.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;


public interface Controller {
    boolean isEnabled();

    boolean isActive();

    boolean isAvailable();

    BooleanProbe getCurrent();

    void setCallback(Function0 callback);

    void setCurrent(BooleanProbe booleanProbe);

    void reset();
}
