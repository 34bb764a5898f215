/*
 * Presents an Android LinkProperties as a NetworkStatus2, turning nullable strings into empty
 * strings and address lists into lists of their toString forms. Each getter reads the wrapped
 * object again on every call, so the results follow later changes to it. isReady always returns
 * false, and matches defers to SdkUtils4.sameLinkProperties.
 */
package com.zalrobex.min.sdk;

import android.net.LinkAddress;
import android.net.LinkProperties;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;


public final class LinkPropertiesWrapper implements NetworkStatus2 {
    public final LinkProperties properties;

    public LinkPropertiesWrapper(final LinkProperties properties) {
        this.properties = properties;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public String getId() {
        // getDomains may return null, which maps to "", so callers need no null check.
        final String domains = this.properties.getDomains();
        return domains == null ? "" : domains;
    }

    @Override
    public String getLabel() {
        final String interfaceName = this.properties.getInterfaceName();
        return interfaceName == null ? "" : interfaceName;
    }

    @Override
    public List<String> getItems() {
        final List<LinkAddress> linkAddresses = this.properties.getLinkAddresses();
        // collectionSizeOrDefault uses the list's size as the initial capacity, so the copy never
        // has to grow.
        final ArrayList<String> list = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(linkAddresses, 10));
        for (final LinkAddress next : linkAddresses) {
            list.add(next.toString());
        }
        return list;
    }

    @Override
    public int getCount() {
        int mtu;
        // LinkProperties.getMtu exists only from Android Q (API 29); on older versions this
        // returns 0.
        if (OsVersion.isAtLeastQ()) {
            mtu = this.properties.getMtu();
        }
        else {
            mtu = 0;
        }
        return mtu;
    }

    @Override
    public List<String> getEntries() {
        final List<InetAddress> dnsServers = this.properties.getDnsServers();
        final ArrayList<String> list = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(dnsServers, 10));
        for (final InetAddress next : dnsServers) {
            // InetAddress.toString gives "hostname/address", so an entry with no hostname starts
            // with a slash.
            list.add(next.toString());
        }
        return list;
    }

    @Override
    public boolean matches(final LinkPropertiesWrapper linkPropertiesWrapper) {
        return SdkUtils4.sameLinkProperties(this, linkPropertiesWrapper);
    }
}
