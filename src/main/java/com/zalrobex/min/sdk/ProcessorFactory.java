/*
 * A function that turns a NetworkDescriptor into a DelegatingNetworkConnection, using settings
 * fixed when the factory is constructed. The constructor only stores values. Each invoke builds a
 * new ping configuration and a new trigger adapter, so connections from one factory share the
 * clock, uploader and syncTrigger but not those wrappers.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function1;

public final class ProcessorFactory implements Function1 {
    public final SyncTrigger syncTrigger;
    public final IpVersion ipVersion;
    public final String deviceId;
    public final ProfileSource clock;
    public final NetworkInfo4 uploader;
    public final int sampleCount;
    public final double threshold;
    public final int timeoutMillis;
    public final boolean enabled;

    public ProcessorFactory(
            StreamPlaybackController handler,
            SyncTrigger syncTrigger,
            IpVersion ipVersion,
            String deviceId,
            ProfileSource clock,
            NetworkInfo4 uploader,
            int sampleCount,
            double threshold,
            int timeoutMillis,
            boolean enabled) {
        this.syncTrigger = syncTrigger;
        this.ipVersion = ipVersion;
        this.deviceId = deviceId;
        this.clock = clock;
        this.uploader = uploader;
        this.sampleCount = sampleCount;
        this.threshold = threshold;
        this.timeoutMillis = timeoutMillis;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object network) {
        NetworkDescriptor descriptor = (NetworkDescriptor) network;
        // sampleCount, threshold, timeoutMillis and enabled go into NetworkType0 in this order,
        // and DelegatingNetworkConnection receives the result as its ping argument.
        NetworkType0 ping = new NetworkType0(this.sampleCount, this.threshold, this.timeoutMillis, this.enabled);
        adapters.TriggerAdapter triggerAdapter = new adapters.TriggerAdapter(this.syncTrigger);
        return new DelegatingNetworkConnection(this.ipVersion, this.deviceId, this.clock, ping, this.uploader, descriptor, triggerAdapter);
    }
}
