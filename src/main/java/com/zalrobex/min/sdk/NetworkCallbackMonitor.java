/*
 * Watches cellular, Wi-Fi and Ethernet connectivity by registering one Android network callback
 * per transport while listeners exist. onFirstListener builds a CellStateUpdater per transport,
 * keeps its NetworkCallbackAdapter in the provider's callbacks map and registers a request for
 * that transport with the INTERNET capability; onLastListener unregisters those callbacks and
 * forgets them. The ActiveNetworkProvider is created lazily on first use, and getData returns its
 * current connection.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class NetworkCallbackMonitor extends ListeningSource {
    public final ArrayList requests;
    public final Context context;

    public final List transports;
    public final Lazy holder;
    public final HashMap stateMap;

    public NetworkCallbackMonitor(Context context) {
        this.context = context;
        this.transports = CollectionsKt.listOf(new NetworkType[]{NetworkType.Cellular, NetworkType.Wifi, NetworkType.Ethernet});
        this.holder = kotlin.LazyKt.lazy(new DeferredLogSupplier(this, 15));
        this.requests = new ArrayList();
        // Every transport starts with EmptyConnectivityInfo, so the map holds all three keys from
        // construction.
        HashMap stateMap = new HashMap<>();
        for (NetworkType networkType : (List<NetworkType>) this.transports) {
            stateMap.put(networkType, EmptyConnectivityInfo.INSTANCE);
        }
        this.stateMap = stateMap;
    }

    @Override
    public Object getData() {
        return ((ActiveNetworkProvider) this.holder.getValue()).currentConnection();
    }

    @Override
    public void onFirstListener() {
        // Read once and passed to all three updaters as their starting state.
        ConnectivityState2 state = ((ActiveNetworkProvider) this.holder.getValue()).currentConnection();
        for (NetworkType type : (List<NetworkType>) this.transports) {
            CellStateUpdater updater = new CellStateUpdater(type, state, this);
            ActiveNetworkProvider provider = (ActiveNetworkProvider) this.holder.getValue();
            Iterable capabilities = CollectionsKt.listOf(NetworkCapability.INTERNET);
            HashMap callbacks = provider.callbacks;
            NetworkCallbackAdapter callback = (NetworkCallbackAdapter) callbacks.get(updater);
            // An adapter already stored under an equal updater key is reused, otherwise one is
            // created; put records it in either case.
            if (callback == null) {
                callback = new NetworkCallbackAdapter(type, updater);
            }
            callbacks.put(updater, callback);
            NetworkRequest.Builder builder = new NetworkRequest.Builder().addTransportType(type.getTransportType());
            for (NetworkCapability capability : (Iterable<NetworkCapability>) capabilities) {
                builder.addCapability(capability.getCapability());
            }
            ((ConnectivityManager) provider.connectivityManager.getValue()).registerNetworkCallback(builder.build(), callback);
            // Kept so onLastListener can look the adapter up by the same updater key and
            // unregister it.
            this.requests.add(updater);
        }
    }

    @Override
    public void onLastListener() {
        ArrayList arrayList = this.requests;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            TransportListener listener = (TransportListener) obj;
            ActiveNetworkProvider provider = (ActiveNetworkProvider) this.holder.getValue();
            // remove takes the adapter out of the map and returns it; null means nothing is stored
            // for this updater, so there is nothing to unregister.
            NetworkCallbackAdapter callback = (NetworkCallbackAdapter) provider.callbacks.remove(listener);
            if (callback != null) {
                ((ConnectivityManager) provider.connectivityManager.getValue()).unregisterNetworkCallback(callback);
            }
        }
        // Cleared so a later onFirstListener starts from an empty list instead of adding to the
        // old updaters.
        arrayList.clear();
    }
}
