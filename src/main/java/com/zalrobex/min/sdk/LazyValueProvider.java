/*
 * Lazy initializer that derives one of two values from a CellInfoParcel, chosen by kind. Kind 0
 * maps the owner's sdkVersion through ConnectionStateLookup.fromCode. Any other kind copies the
 * owner's extraInfoB parcelable into a ParcelableFlags by way of a fresh Parcel, or returns null
 * when there is no parcelable.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.functions.Function0;

public final class LazyValueProvider implements Function0 {

    public final int kind;
    public final CellInfoParcel owner;

    public LazyValueProvider(CellInfoParcel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0: {

                ConnectionStateLookup companion = RestrictionState.companion;
                int val = owner.sdkVersion;
                companion.getClass();

                return ConnectionStateLookup.fromCode(val);
            }

            default: {
                Parcelable parcelable = owner.extraInfoB;

                if (parcelable != null) {

                    Parcel obtain = Parcel.obtain();
                    obtain.getClass();

                    // The parcel is rewound before writing and again before reading so
                    // ParcelableFlags parses from the start of the bytes just written. It is
                    // recycled right after construction, so ParcelableFlags must read everything
                    // it needs in its constructor.
                    obtain.setDataPosition(0);
                    parcelable.writeToParcel(obtain, 0);

                    obtain.setDataPosition(0);
                    ParcelableFlags parcelableGeneratedFlags = new ParcelableFlags(obtain);
                    obtain.recycle();

                    return parcelableGeneratedFlags;
                } else {
                    return null;
                }
            }
        }
    }
}
