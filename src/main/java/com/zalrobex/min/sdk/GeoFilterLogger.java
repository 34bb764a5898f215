/*
 * Function0 over a SharePlusHolder whose id picks one of five results: a new SnapshotWriter, one
 * of three log messages about the data type in owner.callback (not georeferenced, the georeference
 * filter in use, discarded for opt-out), or running owner.extra as a Function0. Cases 1, 2 and the
 * default require callback to be an SdkDataProvider.
 */
package com.zalrobex.min.sdk;

import app.share.SharePlusHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GeoFilterLogger implements Function0 {
    public final int id;
    public final SharePlusHolder owner;

    public GeoFilterLogger(SharePlusHolder owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new SnapshotWriter(this.owner);
            case 1:
                StringBuilder builder = new StringBuilder("Data ");
                return StringUtils.concat(((SdkDataProvider) this.owner.callback).getType().label, " discarded because is not georeferenced", builder);
            case 2:
                SdkDataProvider sdkDataProvider = (SdkDataProvider) this.owner.callback;
                // The filter comes from a fresh getSnapshot call, so the message reflects the
                // snapshot at invoke time; callback must also be a SnapshotSource.
                return "Georeference Filter in " + sdkDataProvider.getType().label + ": " + ((SnapshotSource) sdkDataProvider).getSnapshot().getFilter();
            case 3:
                ((Function0) this.owner.extra).invoke();
                return Unit.INSTANCE;
            // Every id other than 0 to 3 lands here and builds the opt-out message.
            default:
                StringBuilder builder2 = new StringBuilder("Discard Snapshot ");
                return StringUtils.concat(((SdkDataProvider) this.owner.callback).getType().label, " for optOut", builder2);
        }
    }
}
