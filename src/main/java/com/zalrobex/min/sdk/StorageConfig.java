/*
 * Fixed storage settings as a singleton: a single name serves as both bucket and stream, the
 * region is constant, and versions are derived per service kind.
 */
package com.zalrobex.min.sdk;

public final class StorageConfig implements DeviceInfoSource {
    public static final StorageConfig INSTANCE = new StorageConfig();

    @Override
    public String getBucketName() {
        return "example-app-garbage";
    }

    @Override
    public String getRegion() {
        return "eu-west-1";
    }

    /**
     * Delegates to NetworkMetricsUtils.toPayloadKind with this config and the service's kind.
     */
    @Override
    public String getVersionFor(final GsonService sdkService) {
        return NetworkMetricsUtils.toPayloadKind(this, sdkService.getKind());
    }

    @Override
    public String getStreamName() {
        return "example-app-garbage";
    }
}
