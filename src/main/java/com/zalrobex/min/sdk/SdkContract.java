/*
 * ConditionChecker contract adding DeserializerHolder.INSTANCE as DEFAULT_CONTRACT.
 */
package com.zalrobex.min.sdk;

public interface SdkContract extends ConditionChecker {

    DeserializerHolder DEFAULT_CONTRACT = DeserializerHolder.INSTANCE;
}
