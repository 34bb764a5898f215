/*
 * Keeps a CellStateUpdater in step with Android network callbacks for one NetworkType.
 * Availability callbacks set the updater's active flag, and losing the network also clears its
 * stored capabilities (leftRef) and link properties (rightRef). Each callback writes the shared
 * updater fields first and calls commit afterwards, so commit sees the new state. Capability and
 * link changes are always stored but are committed only while active and only when they differ
 * from the stored value.
 */
package com.zalrobex.min.sdk;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkCallbackListener extends ConnectivityManager.NetworkCallback implements SdkMarker2 {

    public final NetworkType context;
    public final CellStateUpdater linkState;

    public NetworkCallbackListener(NetworkType networkType, CellStateUpdater cellStateUpdater) {
        super();
        this.linkState = cellStateUpdater;
        this.context = networkType;
    }

    /**
     * Commits on every call, even when z equals the current flag; clearing both refs before commit
     * keeps stale capability or link data out of the state committed after a loss.
     */
    public final void updateAvailability(boolean z) {
        CellStateUpdater cellStateUpdater = this.linkState;
        cellStateUpdater.active = z;
        if (!z) {
            cellStateUpdater.leftRef = null;
            cellStateUpdater.rightRef = null;
        }
        cellStateUpdater.commit();
    }

    public final void onAvailable(Network network) {
        // getClass() throws NullPointerException for a null network, so a null argument fails
        // before any state changes.
        network.getClass();
        TelephonyUtils.ensureStringNotNullLazy(null, new MessageSupplier(1, this, network));
        updateAvailability(true);
    }

    public final void onBlockedStatusChanged(Network network, boolean z) {
        network.getClass();
    }

    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        network.getClass();
        networkCapabilities.getClass();
        NetworkCapabilitiesWrapper networkCapabilitiesWrapper = new NetworkCapabilitiesWrapper(networkCapabilities);
        CellStateUpdater cellStateUpdater = this.linkState;
        ItemLimits networkCapabilitiesWrapper2 = cellStateUpdater.leftRef;
        // The comparison uses the previous value before it is overwritten; with no previous value
        // it is false, so the first capabilities seen while active always commit.
        boolean matches = networkCapabilitiesWrapper2 != null ? networkCapabilitiesWrapper2.accepts(networkCapabilitiesWrapper) : false;
        cellStateUpdater.leftRef = networkCapabilitiesWrapper;
        // While inactive the new value is kept but not committed; the next onAvailable commits it
        // along with the rest of the state.
        if (cellStateUpdater.active && !matches) {
            cellStateUpdater.commit();
        }
    }

    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        network.getClass();
        linkProperties.getClass();
        LinkPropertiesWrapper linkPropertiesWrapper = new LinkPropertiesWrapper(linkProperties);
        CellStateUpdater cellStateUpdater = this.linkState;
        NetworkStatus2 linkPropertiesWrapper2 = cellStateUpdater.rightRef;
        // Same order as for capabilities: compare with the old link properties, replace them, then
        // commit only on a real change while active.
        boolean matches = linkPropertiesWrapper2 != null ? linkPropertiesWrapper2.matches(linkPropertiesWrapper) : false;
        cellStateUpdater.rightRef = linkPropertiesWrapper;
        if (cellStateUpdater.active && !matches) {
            cellStateUpdater.commit();
        }
    }

    public final void onLosing(Network network, int i) {
        network.getClass();
    }

    public final void onLost(Network network) {
        network.getClass();
        new StringBuilder("Network Lost ").append(this.context);
        updateAvailability(false);
    }

    public final void onUnavailable() {
        new StringBuilder("Network Unavailable ").append(this.context);
        updateAvailability(false);
    }
}
