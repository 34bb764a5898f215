/*
 * Turns an Android cell identity into the matching wrapper type together with its source type, or
 * returns null for an unhandled kind.
 */
package com.zalrobex.min.sdk;

import android.os.Parcelable;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;

import kotlin.Lazy;

public final class CellIdentityFactory {

    /**
     * Built in the static block from a ServiceFactory provider and evaluated only on first access.
     */
    public static final Lazy lazy$delegate;
    public static final CellIdentityFactory INSTANCE = new CellIdentityFactory();

    static {
        Lazy holder = kotlin.LazyKt.lazy(new ServiceFactory(2));
        lazy$delegate = holder;
    }

    /**
     * Both arguments are null-checked through getClass, so null throws NullPointerException. The
     * type is tested in order LTE, GSM, CDMA, WCDMA, NR. NR is tested only when
     * OsVersion.isAtLeastQ() holds, because CellIdentityNr exists only from Android Q. Anything
     * else, including NR on older systems, yields null.
     */
    public static FieldMetadata create(Parcelable cellIdentity, CellSourceType cellSourceType) {
        cellIdentity.getClass();
        cellSourceType.getClass();
        if (cellIdentity instanceof CellIdentityLte) {
            return new LteCellIdentity((CellIdentityLte) cellIdentity, cellSourceType);
        }
        if (cellIdentity instanceof CellIdentityGsm) {
            return new GsmCellIdentity((CellIdentityGsm) cellIdentity, cellSourceType);
        }
        if (cellIdentity instanceof CellIdentityCdma) {
            return new CdmaCellData((CellIdentityCdma) cellIdentity, cellSourceType);
        }
        if (cellIdentity instanceof CellIdentityWcdma) {
            return new WcdmaCellIdentity2((CellIdentityWcdma) cellIdentity, cellSourceType);
        }
        if (OsVersion.isAtLeastQ() && cellIdentity instanceof CellIdentityNr) {
            return new NrCellIdentity2((CellIdentityNr) cellIdentity, cellSourceType);
        }
        return null;
    }
}
