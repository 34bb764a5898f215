/*
 * A Function0 that builds one of two objects from SdkDependencies. Kind 0 gives a ProviderCheck
 * over the neighbor cell provider, and any other kind gives a RemoteSettingsSync over the
 * preference store.
 */
package com.zalrobex.min.sdk;

import kotlin.jvm.functions.Function0;

public final class LazyFactory2 implements Function0 {
    public final int kind;
    public final SdkDependencies holder;

    public LazyFactory2(SdkDependencies sdkDependencies, int kind) {
        this.kind = kind;
        this.holder = sdkDependencies;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ProviderCheck((NeighborCellProvider) this.holder.neighborCellProvider.getValue());
            default:
                return new RemoteSettingsSync((PreferenceStore) this.holder.preferenceStore.getValue());
        }
    }
}
