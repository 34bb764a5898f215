/*
 * Abstract SdkComponentBase that also keeps one arbitrary payload object, passed at construction
 * alongside the checker and sources.
 */
package com.zalrobex.min.sdk;

public abstract class PayloadTask extends SdkComponentBase {

    public final Object payload;

    public PayloadTask(NamedBase namedBase, ConditionChecker checker, ScanSource cellSource, DeviceInfoSource locationRepository, Object obj) {
        super(checker, cellSource, locationRepository);
        this.payload = obj;
    }

}
