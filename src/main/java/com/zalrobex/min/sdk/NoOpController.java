/*
 * Controller that always reports itself disabled and inactive and ignores reset and callbacks.
 * Only availability varies: it is delegated to the stored BooleanProbe, which setCurrent replaces.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;


public final class NoOpController implements Controller {
    
    /**
     * Starts as a DisabledFlag; setting it to null makes isAvailable throw.
     */
    public BooleanProbe current = new DisabledFlag();

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return getCurrent().isAvailable();
    }

    @Override
    public BooleanProbe getCurrent() {
        return this.current;
    }

    @Override
    public void setCurrent(BooleanProbe reason) {
        this.current = reason;
    }

    @Override
    public void reset() {
    }

    @Override
    public void setCallback(Function0 callback) {
    }
}
