/*
 * Connection key for the unknown state. Every UnknownState2 equals any other, each prints as its
 * simple class name, and the shared UNKNOWN_INSTANCE wraps AudioPlayState.Unknown.
 */
package com.zalrobex.min.sdk;

public final class UnknownState2 extends ConnectionKeyBase {

    public static final UnknownState2 UNKNOWN_INSTANCE = new UnknownState2(AudioPlayState.Unknown);

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof UnknownState2;
    }

    @Override
    public final String toString() {
        return UnknownState2.class.getSimpleName();
    }

    public UnknownState2(AudioPlayState playState) {
        super(playState);
    }

}
