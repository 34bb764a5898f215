/*
 * Wraps an Android Address so every field read through the AddressInfo interface comes back as a
 * string and never as null, because each getter turns a missing value into the empty string.
 * toString joins those same getters in a fixed order, and toJson passes the wrapper to a converter
 * that is built on first use and then shared.
 */
package com.zalrobex.min.sdk;

import android.location.Address;

public final class AddressInfo2 implements AddressInfo {

    /**
     * Must be non-null, since every getter dereferences it with no check.
     */
    public final Address address;

    public AddressInfo2(Address address) {
        this.address = address;
    }

    @Override
    public final String getAdminArea() {
        String adminArea = this.address.getAdminArea();
        // Turning null into an empty string lets toString and callers concatenate values without
        // null checks.
        return adminArea == null ? "" : adminArea;
    }

    @Override
    public final String getSubAdminArea() {
        String subAdminArea = this.address.getSubAdminArea();
        return subAdminArea == null ? "" : subAdminArea;
    }

    @Override
    public final String getCountryName() {
        String countryName = this.address.getCountryName();
        return countryName == null ? "" : countryName;
    }

    @Override
    public final String getLocality() {
        String locality = this.address.getLocality();
        return locality == null ? "" : locality;
    }

    @Override
    public final String getCountryCode() {
        String countryCode = this.address.getCountryCode();
        return countryCode == null ? "" : countryCode;
    }

    @Override
    public final String getPostalCode() {
        String postalCode = this.address.getPostalCode();
        return postalCode == null ? "" : postalCode;
    }

    @Override
    public final String toJson() {
        // The converter sits behind a Kotlin Lazy, so it is created on the first toJson call and
        // reused on later calls.
        return ((JsonConverter) AddressJsonHolder.converter.getValue()).toJson(this);
    }

    @Override
    public final String toString() {
        // Uses the null-safe getters, so with every field null the result is "[] , , , , " rather
        // than a string of nulls.
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        sb.append(getCountryCode());
        sb.append("] ");
        sb.append(getPostalCode());
        sb.append(", ");
        sb.append(getLocality());
        sb.append(", ");
        sb.append(getSubAdminArea());
        sb.append(", ");
        sb.append(getAdminArea());
        sb.append(", ");
        sb.append(getCountryName());
        return sb.toString();
    }
}
