/*
 * Interface for six numbered CellBucket slots, the last bucket, all buckets, and the buckets
 * filtered by a Measurement3. DEFAULTS exposes CellBucketDefaults.INSTANCE.
 */
package com.zalrobex.min.sdk;

import java.util.List;

public interface CellBucketProvider {
    public static final CellBucketDefaults DEFAULTS = CellBucketDefaults.INSTANCE;

    CellBucket getFirstBucket();

    CellBucket getSecondBucket();

    CellBucket getThirdBucket();

    List filterByMeasurement(Measurement3 measurement3);

    CellBucket getFourthBucket();

    CellBucket getFifthBucket();

    CellBucket getSixthBucket();

    List getAllBuckets();

    CellBucket getLastBucket();
}
