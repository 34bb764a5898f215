package com.zalrobex.min.sdk;

/**
 * Condition checks used to gate SDK operations.
 */
public interface ConditionChecker {

    /**
     * Shared default instance.
     */
    public static final SharedLazyHolder defaultPolicy = SharedLazyHolder.INSTANCE;

    /**
     * Takes an event; isEnabled and isAllowed take no input.
     */
    public boolean canUse(SdkStatusSource event);

    public boolean isEnabled();

    public boolean isAllowed();
}
