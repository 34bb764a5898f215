/*
 * Read-only view of one SIM connection, built from a CellRecord2 and a ConnectionProvider2 and
 * stamped with a ZonedMoment when it is created. Most getters return a field of the record's
 * nested details object. The key, the description in toString and the four numeric SIM getters are
 * computed by SdkUtils helpers. Apart from the timestamp nothing is copied, so each getter reads
 * the record again.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class SimConnectionStatus implements ScopedEventSource, NetworkInfo3 {

    public final CellRecord2 details;
    public final ConnectionProvider2 connectionProvider;
    public final ZonedMoment timestamp;

    public SimConnectionStatus(CellRecord2 details, ConnectionProvider2 connectionProvider) {
        // The moment is taken once, at construction, and getThroughputStatus returns that same
        // moment on every call.
        ZonedMoment timeStamp = new ZonedMoment(true);
        this.details = details;
        this.connectionProvider = connectionProvider;
        this.timestamp = timeStamp;
    }

    @Override
    public final boolean isEnabled() {
        this.details.getClass();
        return false;
    }

    @Override
    public final String getCarrierName() {
        // Throws NullPointerException when the record's details object is null, and so does every
        // getter that reads details.details.
        return this.details.details.carrierName;
    }

    @Override
    public final String getDisplayName() {
        return this.details.details.displayName;
    }

    @Override
    public final String getName() {
        return this.details.name;
    }

    @Override
    public final String getKey() {
        CellRecord2 record = this.details;
        record.getClass();
        // The key comes from SdkUtils.buildSimNetworkKey over the whole record rather than from a
        // single field.
        return SdkUtils.buildSimNetworkKey(record);
    }

    @Override
    public final String getIdentifier() {
        return this.details.getIdentifier();
    }

    @Override
    public final String getSimSlot() {
        return this.details.details.simSlot;
    }

    @Override
    public final String getSimOperator() {
        return this.details.details.simOperator;
    }

    @Override
    public final ConnectionProvider2 getSessionConfig() {
        return this.connectionProvider;
    }

    @Override
    public final NetworkModeType getNetworkType() {
        // The network type is taken from the record's zone field, not from details.
        return this.details.zone;
    }

    @Override
    public final String getSimCountry() {
        return this.details.details.simCountry;
    }

    @Override
    public final String getSimSerial() {
        return this.details.details.simSerial;
    }

    @Override
    public final Integer getSimSubId() {
        // This getter and the next three Integer getters each call a different SdkUtils parser on
        // details, so changing one parser changes only the getter that calls it.
        return SdkUtils.parseSimMcc(this.details.details);
    }

    @Override
    public final Integer getSimCarrierId() {
        return SdkUtils.parseSimMnc(this.details.details);
    }

    @Override
    public final SubscriptionType getSimRole() {
        return this.details.details.subscriptionType;
    }

    @Override
    public final Integer getSimNetworkId() {
        return SdkUtils.parseMcc(this.details.details);
    }

    @Override
    public final Integer getSimMcc() {
        return SdkUtils.parseMnc(this.details.details);
    }

    @Override
    public final String toString() {
        // connectionProvider is read only for its null check. The text ends with the
        // describeSimNetwork output and the record name, so a record named N ends in ", latestNci:
        // N".
        this.connectionProvider.getClass();
        CellRecord2 details = this.details;
        details.getClass();
        return "SdkSimConnectionStatus:\n - \n - " + SdkUtils.describeSimNetwork(details) + ", latestNci: " + details.name;
    }

    @Override
    public final ZonedMoment getThroughputStatus() {
        return this.timestamp;
    }
}
