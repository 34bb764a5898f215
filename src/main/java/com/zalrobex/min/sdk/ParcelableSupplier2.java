/*
 * Supplies one of two values from a CellInfoParcel3, chosen by type. Type 0 maps the owner's
 * sourceType code through ConnectionStateLookup.fromCode. Any other type copies the owner's
 * secondaryCell into a ParcelSnapshot, or returns null when there is none.
 */
package com.zalrobex.min.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.functions.Function0;

public final class ParcelableSupplier2 implements Function0 {

    public final int type;
    public final CellInfoParcel3 owner;

    public ParcelableSupplier2(CellInfoParcel3 cellInfo, int i) {
        super();
        this.type = i;
        this.owner = cellInfo;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 0:
                int sourceType = owner.sourceType;
                return ConnectionStateLookup.fromCode(sourceType);

            default:
                Parcelable parcelable = this.owner.secondaryCell;
                ParcelSnapshot snapshot;
                if (parcelable != null) {
                    // Copies the parcelable through a temporary parcel that is recycled afterwards
                    Parcel parcel = Parcel.obtain();
                    parcel.setDataPosition(0);
                    parcelable.writeToParcel(parcel, 0);
                    // Rewinding to position 0 after writing lets the snapshot constructor read the
                    // data from its first byte; the parcel is recycled only after that read.
                    parcel.setDataPosition(0);
                    snapshot = new ParcelSnapshot(parcel);
                    parcel.recycle();
                } else {
                    snapshot = null;
                }
                return snapshot;
        }
    }
}
