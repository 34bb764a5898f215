/*
 * Lazy initializer that derives one of three values from a NetworkSnapshot4, chosen by kind. Kind
 * 0 wraps the snapshot's network capabilities, kind 1 picks a single transport type, and any other
 * kind wraps its link properties. Each call builds a new object.
 */
package com.zalrobex.min.sdk;

import android.net.LinkProperties;
import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class NetworkInfoProvider implements Function0 {

    public final int kind;
    public final NetworkSnapshot4 owner;

    public NetworkInfoProvider(NetworkSnapshot4 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {

            case 0 -> {
                NetworkCapabilities networkCapabilities = owner.capabilities;
                yield new NetworkCapabilitiesWrapper(networkCapabilities);
            }
            case 1 -> {
                // Collects every NetworkType except Unknown whose code the capabilities report as
                // a transport, sorts the matches with NetworkTypeComparator and takes the first
                // one. When two types match, the one the comparator orders first wins; with no
                // match the result is Unknown rather than null.
                ArrayList arrayList = new ArrayList();
                NetworkType[] typeValues = NetworkType.values();
                List filteredList = new ArrayList();

                for (NetworkType networkType : typeValues) {

                    // Unknown is left out so its code is never queried as a transport; it serves
                    // only as the fallback.
                    if (networkType != NetworkType.Unknown) {
                        filteredList.add(networkType);
                    }
                }

                Iterator iterator = filteredList.iterator();

                while (iterator.hasNext()) {

                    NetworkType transport = (NetworkType) iterator.next();
                    if (owner.capabilities.hasTransport(transport.getCode())) {
                        arrayList.add(transport);
                    }
                }

                NetworkType bestTransport = (NetworkType) CollectionsKt.firstOrNull(CollectionsKt.sortedWith(arrayList, new NetworkTypeComparator()));
                yield bestTransport == null
                        ? NetworkType.Unknown
                        : bestTransport;
            }
            default -> {
                LinkProperties linkProperties = owner.linkProperties;
                yield new LinkPropertiesWrapper(linkProperties);
            }
        };
    }
}
