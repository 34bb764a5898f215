/*
 * Adapts a Geocoder result to an SdkTaskRunner. onGeocode passes the first returned Address
 * wrapped in AddressInfo2, or null when the list is empty or the wrapping throws.
 */
package com.zalrobex.min.sdk;

import android.location.Address;
import android.location.Geocoder;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class AddressCallback implements Geocoder.GeocodeListener {
    public final SdkTaskRunner callback;

    /**
     * The AddressResolver argument is accepted but not stored.
     */
    public AddressCallback(SdkTaskRunner callback, AddressResolver addressResolver) {
        this.callback = callback;
    }

    @Override
    public final void onGeocode(List<Address> list) {
        SdkTaskRunner sdkTaskRunner = this.callback;
        // This null check sits outside the try, so a null list throws NullPointerException to the
        // caller instead of being reported as null.
        list.getClass();
        try {
            Address address = (Address) CollectionsKt.firstOrNull(list);
            sdkTaskRunner.invoke(address != null ? new AddressInfo2(address) : null);
        } catch (Exception e) {
            sdkTaskRunner.invoke(null);
        }
    }
}
