package com.zalrobex.min.sdk;

import functions.Producer;

/**
 * Switchable component with a replaceable current BooleanProbe and a callback hook.
 */
public interface Controller {
    boolean isEnabled();

    boolean isActive();

    boolean isAvailable();

    BooleanProbe getCurrent();

    void setCallback(Producer callback);

    void setCurrent(BooleanProbe booleanProbe);

    void reset();
}
