/*
 * Declares getters for parcelable data, field metadata, restriction state, network type, domain
 * type and network type info, plus an enabled flag.
 */
package com.zalrobex.min.sdk;

public interface SdkServices {

    Parcelable2 getParcelable();
    FieldMetadata getFieldMetadata();
    RestrictionState getRestrictionState();
    NetworkType2 getNetworkType();
    boolean isEnabled();
    DomainType getDomainType();
    NetworkTypeInfo2 getNetworkTypeInfo();

}
