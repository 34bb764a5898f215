/*
 * Slot source with fixed values: getSlotIndex returns the channel, getSubscriptionId returns the
 * band given to the constructor, and the target class is always the first cell class of
 * RadioTechnology.LTE.
 */
package com.zalrobex.min.sdk;

public final class NetworkTypeInfo implements SlotInfoSource {

    public final int channel;
    public final int band;

    public NetworkTypeInfo (int channel, int band) {
        this.channel = channel;
        this.band = band;
    }

    @Override public final int getSlotIndex() { return this.channel; }

    @Override
    public final Class getTargetClass() { return (Class) RadioTechnology.LTE.getCellClasses().first; }

    @Override public final int getSubscriptionId() { return this.band; }
}
