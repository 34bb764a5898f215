package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.functions.Function0;

public final class ParcelableSupplier implements Function0 {
    public final int type;
    public final CellInfoParcel2 source;

    public ParcelableSupplier(final CellInfoParcel2 source, final int type) {
        this.type = type;
        this.source = source;
    }

    /**
     * Type 0 decodes flags. Any other type copies secondaryExtra, or gives null when it is absent.
     */
    @Override
    public final Object invoke() {
        switch(this.type) {
            case 0:
                return FlagsResolver.fromCode(this.source.flags);
            default:
                ParcelableFlags flags = null;
                Parcelable extra = this.source.secondaryExtra;
                if(extra != null) {
                    // Copies the parcelable through a fresh parcel
                    Parcel parcel = Parcel.obtain();
                    // The position is reset before reading so ParcelableFlags starts at the
                    // beginning.
                    parcel.setDataPosition(0);
                    extra.writeToParcel(parcel, 0);
                    parcel.setDataPosition(0);
                    flags = new ParcelableFlags(parcel);
                    // The parcel is recycled right after construction, so ParcelableFlags must
                    // read all it needs in its constructor.
                    parcel.recycle();
                }
                return flags;
        }
    }
}
