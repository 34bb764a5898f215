/*
 * Builds a new sensor task for a SensorCollector3 on each invoke, chosen by kind. Kind 0 gives a
 * CancellableTask keyed by EventKey.SDK_MOBILITY_SENSOR. Kind 1 gives SensorCollectorTask mode 0,
 * and any other kind gives mode 1.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;


public final class SensorFactory implements Function0 {

    public final int kind;

    public final SensorCollector3 collector;

    public SensorFactory(SensorCollector3 sensorCollector3, int i) {
        this.kind = i;
        this.collector = sensorCollector3;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return new CancellableTask(EventKey.SDK_MOBILITY_SENSOR, new CallbackDispatcher(this.collector, 25));
            case 1:
                return new SensorCollectorTask(this.collector, 0);
            default:
                return new SensorCollectorTask(this.collector, 1);
        }
    }
}
