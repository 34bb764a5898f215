/*
 * Client side of the measurement service interface. Each method takes the Parcel from r(), writes
 * its arguments in a fixed order and hands the parcel with an integer code to w, or for calls that
 * return data to i, then reads the reply and recycles it. The write order and code of each method
 * must match what the service expects, or the remote side will read the wrong values. All 22
 * methods use a different code, so changing one retargets that call to another operation.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.e0_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder proxy for the measurement service; each call writes its arguments and transacts with a fixed code.
 */
public final class MeasurementServiceProxy extends c0_2 implements IMeasurementService {
    /**
     * The descriptor string names the remote interface this proxy talks to; it is passed unchanged
     * to the base class with a 0.
     */
    public MeasurementServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 0);
    }

    @Override
    public final void H(AppMetadata appMetadata) {
        // One-way style call: nothing is read back, so there is no reply to recycle.
        Parcel parcel = r();
        e0_2.b(parcel, appMetadata);
        w(parcel, 25);
    }

    @Override
    public final void I1(AppMetadata appMetadata) {
        Parcel parcel = r();
        e0_2.b(parcel, appMetadata);
        w(parcel, 20);
    }

    @Override
    public final List K(String ignored, String name, String value) {
        Parcel parcel = r();
        parcel.writeString((String) null);
        parcel.writeString(name);
        parcel.writeString(value);
        Parcel reply = i(parcel, 17);
        // The reply holds a typed list decoded with EventParcel.CREATOR; the list is built before
        // the reply parcel is recycled, since reading after recycle is not allowed.
        ArrayList createTypedArrayList = reply.createTypedArrayList(EventParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void N0(EventParcel eventParcel, AppMetadata appMetadata) {
        Parcel parcel = r();
        e0_2.b(parcel, eventParcel);
        e0_2.b(parcel, appMetadata);
        w(parcel, 12);
    }

    @Override
    public final void O0(AppMetadata appMetadata, EventBundle eventBundle, EventCallback callback) {
        Parcel parcel = r();
        e0_2.b(parcel, appMetadata);
        e0_2.b(parcel, eventBundle);
        e0_2.c(parcel, callback);
        w(parcel, 29);
    }

    @Override
    public final void P1(Bundle bundle, AppMetadata appMetadata) {
        Parcel parcel = r();
        e0_2.b(parcel, bundle);
        e0_2.b(parcel, appMetadata);
        w(parcel, 19);
    }

    @Override
    public final List U1(String name, String value, boolean flag, AppMetadata appMetadata) {
        Parcel parcel = r();
        parcel.writeString(name);
        parcel.writeString(value);
        ClassLoader classLoader = e0_2.a;
        // The boolean is sent as an int, 1 for true and 0 for false, placed between the strings
        // and the metadata.
        parcel.writeInt(flag ? 1 : 0);
        e0_2.b(parcel, appMetadata);
        Parcel reply = i(parcel, 14);
        // Unlike K and e2, this reply is a list of UserAttribute values.
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void V0(long time, String id, String name, String value) {
        Parcel parcel = r();
        parcel.writeLong(time);
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(value);
        w(parcel, 10);
    }

    @Override
    public final void a2(AppMetadata appMetadata) {
        Parcel parcel = r();
        e0_2.b(parcel, appMetadata);
        w(parcel, 4);
    }

    @Override
    public final void b1(AppMetadata appMetadata) {
        Parcel parcel = r();
        e0_2.b(parcel, appMetadata);
        w(parcel, 27);
    }

    @Override
    public final List e2(String name, String value, AppMetadata appMetadata) {
        Parcel parcel = r();
        parcel.writeString(name);
        parcel.writeString(value);
        e0_2.b(parcel, appMetadata);
        Parcel reply = i(parcel, 16);
        ArrayList createTypedArrayList = reply.createTypedArrayList(EventParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void f1(AppMetadata appMetadata) {
        Parcel parcel = r();
        e0_2.b(parcel, appMetadata);
        w(parcel, 18);
    }

    @Override
    public final AppInstanceInfo j2(AppMetadata appMetadata) {
        Parcel parcel = r();
        e0_2.b(parcel, appMetadata);
        Parcel reply = i(parcel, 21);
        // The reply and AppInstanceInfo.CREATOR go to e0_2.a, and the result is kept before
        // recycling.
        AppInstanceInfo appInstanceInfo = (AppInstanceInfo) e0_2.a(reply, AppInstanceInfo.CREATOR);
        reply.recycle();
        return appInstanceInfo;
    }

    @Override
    public final String k0(AppMetadata appMetadata) {
        Parcel parcel = r();
        e0_2.b(parcel, appMetadata);
        Parcel reply = i(parcel, 11);
        // The reply carries a single string, which may be whatever the service wrote, including
        // null.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void l2(AppMetadata appMetadata, SessionData sessionData) {
        Parcel parcel = r();
        e0_2.b(parcel, appMetadata);
        e0_2.b(parcel, sessionData);
        w(parcel, 30);
    }

    @Override
    public final byte[] n0(RawEvent event, String name) {
        Parcel parcel = r();
        e0_2.b(parcel, event);
        parcel.writeString(name);
        Parcel reply = i(parcel, 9);
        // Returns the raw bytes the service wrote for this event and name.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final void p(UserAttribute userAttribute, AppMetadata appMetadata) {
        Parcel parcel = r();
        e0_2.b(parcel, userAttribute);
        e0_2.b(parcel, appMetadata);
        w(parcel, 2);
    }

    @Override
    public final List q(String ignored, String name, String value, boolean flag) {
        Parcel parcel = r();
        parcel.writeString((String) null);
        parcel.writeString(name);
        parcel.writeString(value);
        ClassLoader classLoader = e0_2.a;
        parcel.writeInt(flag ? 1 : 0);
        Parcel reply = i(parcel, 15);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void t(AppMetadata appMetadata) {
        Parcel parcel = r();
        e0_2.b(parcel, appMetadata);
        w(parcel, 6);
    }

    @Override
    public final void u(AppMetadata appMetadata) {
        Parcel parcel = r();
        e0_2.b(parcel, appMetadata);
        w(parcel, 26);
    }

    @Override
    public final void v1(AppMetadata appMetadata, Bundle bundle, AppListener listener) {
        Parcel parcel = r();
        e0_2.b(parcel, appMetadata);
        e0_2.b(parcel, bundle);
        // The listener is written the same way as the callback in O0, after the metadata and
        // bundle.
        e0_2.c(parcel, listener);
        w(parcel, 31);
    }

    @Override
    public final void x1(RawEvent event, AppMetadata appMetadata) {
        Parcel parcel = r();
        e0_2.b(parcel, event);
        e0_2.b(parcel, appMetadata);
        w(parcel, 1);
    }
}
