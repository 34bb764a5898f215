/*
 * Wraps another DeviceSimStatus and changes only how its SIMs are listed. With mode 0, getItems
 * returns an empty list and toString prints the account name followed by a no-SIMs line. With any
 * other mode, both use the wrapped status's items. Every other method, including the data-SIM,
 * default-SIM and slot lookups, forwards to the wrapped status whatever the mode.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;
import app.dispatch2.LogBuilder;

import java.util.Collections;
import java.util.List;

public final class SwitchableSimStatus implements DeviceSimStatus {

    // 0: no SIMs detected; any other value: SIMs are listed from the wrapped status
    public final int mode;
    public final DeviceSimStatus delegate;

    public SwitchableSimStatus(DeviceSimStatus sim, int mode) {
        this.mode = mode;
        this.delegate = sim;
    }

    @Override
    public String getAccountName() {
        return delegate.getAccountName();
    }

    @Override
    public List getItems() {
        switch (mode) {
            case 0: {
                // Shared immutable empty list, so a caller that tries to add to it gets
                // UnsupportedOperationException.
                List<ConnectionProvider2> list = Collections.EMPTY_LIST;
                list.getClass();
                return list;
            }
            default:
                return delegate.getItems();
        }
    }

    @Override
    public SdkEventListener getSimBySlot(int n) {
        // Forwards even in mode 0, so a slot lookup can return a SIM that getItems does not list.
        return delegate.getSimBySlot(n);
    }

    @Override
    public ConnectionProvider2 getDataSim() {
        return delegate.getDataSim();
    }

    @Override
    public boolean hasCarrier() {
        return delegate.hasCarrier();
    }

    @Override
    public boolean isValid() {
        return delegate.isValid();
    }

    @Override
    public ZonedMoment getAccountInfo() {
        return delegate.getAccountInfo();
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                sb.append("DeviceSimStatus:\n");
                DeviceSimStatus sim = this.delegate;
                sb.append("AcmeAccount: " + sim.getAccountName() + "\n");
                sb.append("No Sims Detected");

                return sb.toString();
            }
            default: {
                DeviceSimStatus sim = this.delegate;
                String s = "DeviceSimStatus:\nAcmeAccount: " + sim.getAccountName() + "\n";
                // Each SIM adds one line to s; with no items, the result is just the header and
                // the account line.
                for (ConnectionProvider2 simInfo : (List<ConnectionProvider2>) sim.getItems()) {
                    // The slot is printed one-based, so a slot index of 0 appears as "Slot: 1".
                    s = LogBuilder.of(s, " - RLP: ").append(simInfo.getRlp()).append(", Carrier: ").append(simInfo.getCarrierName())
                            .append(", Slot: ").append(simInfo.getSlotIndex() + 1).append(", IccId: ").append(simInfo.getIccId())
                            .append(", SubscriptionId: ").append(simInfo.getSubscriptionId()).append(", MNC: ").append(simInfo.getMnc())
                            .append('\n').toString();
                }
                return s;
            }
        }
    }

    @Override
    public ConnectionProvider2 getDefaultSim() {
        return delegate.getDefaultSim();
    }
}
