/*
 * Value object that combines an account id, a ZonedMoment, location, IP and connection details
 * with a CellSnapshotSource2 delegate. The four cell methods forward to the delegate on every
 * call, so they reflect the delegate's state at call time; the other getters return the
 * constructor arguments. toString prints the account id, the delegate's cell list, and the
 * subscription ids of the last, primary and secondary cells, labelled Data, Voice and SMS.
 */
package com.zalrobex.min.sdk;

import com.zalrobex.min.sdk.collections.CollectionJoiner;
import app.camera.ValueMapper;

import java.util.List;
import app.datetime.ZonedMoment;

public final class SubscriptionAccountInfo implements AccountInfo, CellSnapshotSource2 {
    /**
     * Every cell method and toString dereference this, so it must not be null.
     */
    public final CellSnapshotSource2 delegate;
    public final String accountId;
    public final ZonedMoment subscriptionPlan;
    public final LocationSnapshot dataInfo;
    public final IpLocationInfo phoneInfo;
    public final ConnectionInfo7 subscriptionInfo;

    /**
     * The parameters are narrower than the fields: dataInfo must be a LocationWrapper and
     * subscriptionInfo a WifiConnectionInfo, while the getters expose the wider field types.
     */
    public SubscriptionAccountInfo(String accountId, ZonedMoment subscriptionPlan, LocationWrapper dataInfo, IpLocationInfo phoneInfo, WifiConnectionInfo subscriptionInfo, CellSnapshotSource2 delegate) {
        this.delegate = delegate;
        this.accountId = accountId;
        this.subscriptionPlan = subscriptionPlan;
        this.dataInfo = dataInfo;
        this.phoneInfo = phoneInfo;
        this.subscriptionInfo = subscriptionInfo;
    }

    @Override
    public RadioCapabilities getPrimaryCell() {
        return delegate.getPrimaryCell();
    }

    @Override
    public List getCellList() {
        return delegate.getCellList();
    }

    @Override
    public RadioCapabilities getSecondaryCell() {
        return delegate.getSecondaryCell();
    }

    @Override
    public RadioCapabilities getLastCell() {
        return delegate.getLastCell();
    }

    @Override
    public IpLocationInfo getPhoneInfo() {
        return phoneInfo;
    }

    @Override
    public ZonedMoment getSubscriptionPlan() {
        return subscriptionPlan;
    }

    @Override
    public LocationSnapshot getDataInfo() {
        return dataInfo;
    }

    @Override
    public String getAccountId() {
        return accountId;
    }

    @Override
    public ConnectionInfo7 getSubscriptionInfo() {
        return subscriptionInfo;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AccountId: ").append(accountId).append("\nActive Subscriptions List:");
        CellSnapshotSource2 source = delegate;
        // Each cell-list entry is formatted by ValueMapper(26) and joined by CollectionJoiner.
        StringBuilder builder1 = builder.append(CollectionJoiner.join(source.getCellList(), null, null, null, new ValueMapper(26), 31))
                .append("\nData: ");
        TelephonyInfo dataCell = source.getLastCell();
        // A missing cell prints as null in place of an id. For example, the output reads "Data:
        // null, Voice: 2, SMS: 2" when only the primary and secondary cells exist, both with id 2.
        StringBuilder builder2 = builder1.append(dataCell != null ? Integer.valueOf(dataCell.getSubscriptionId()) : null).append(", Voice: ");
        TelephonyInfo voiceCell = source.getPrimaryCell();
        StringBuilder builder3 = builder2.append(voiceCell != null ? Integer.valueOf(voiceCell.getSubscriptionId()) : null).append(", SMS: ");
        TelephonyInfo smsCell = source.getSecondaryCell();
        return builder3.append(smsCell != null ? Integer.valueOf(smsCell.getSubscriptionId()) : null).toString();
    }
}
