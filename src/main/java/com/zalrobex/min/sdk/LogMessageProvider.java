/*
 * Builds log text only when invoke is called. The constructor that was used fixes kind, and kind
 * picks the format: 0 describes a request/response pair and its sync flag, and 1 describes Wifi
 * usability for a location group.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;


/**
 * Lazy diagnostic message provider. Each instance delays
 * message construction until it is actually needed for logging.
 */
public final class LogMessageProvider implements Function0 {

    public final Object payload;
    public final int kind;
    public final boolean flag;

    public LogMessageProvider(RequestResponsePair pair, boolean canSync) {
        this.kind = 0;
        this.payload = pair;
        this.flag = canSync;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Uses runtime simple class names, so a response of class Foo and a request of
                // class Bar with canSync true give "[Foo] (Bar) CanSync: true".
                String location = "[" +
                        ((RequestResponsePair) this.payload)
                                .response
                                .getClass()
                                .getSimpleName()
                        + "] (" +
                        ((RequestResponsePair) this.payload)
                                .request
                                .getClass()
                                .getSimpleName()
                        + ") CanSync: " + this.flag;
                return location;
            }
            default: {
                boolean canUse = this.flag;
                // Only whether a Wifi snapshot was supplied is reported; its contents are not
                // read.
                boolean wifiNull = this.payload == null;
                return "Can Use WifiData in LocationGroup? "
                        + canUse + ". Wifi null: " + wifiNull;
            }
        }
    }

    /**
     * Sets kind to 1, which selects the Wifi format in invoke.
     */
    public LogMessageProvider(boolean canUse, SdkTaskHolder wifiSnapshot) {
        this.kind = 1;
        this.flag = canUse;
        this.payload = wifiSnapshot;
    }
}
