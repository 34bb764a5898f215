/*
 * Client side of the result binder: onResult packs the token, the code and the Bundle and sends
 * transaction 1 to remote.
 */
package ipc.result;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ResultReceiverProxy implements ResultReceiverInterface {
    public IBinder remote;

    @Override
    public final void onResult(int resultCode, Bundle resultData) throws RemoteException {
        Parcel request = Parcel.obtain();
        try {
            request.writeInterfaceToken(ResultReceiverInterface.DESCRIPTOR);
            request.writeInt(resultCode);
            // writeTypedObject marks null, so the stub's readTypedObject can give back a null
            // Bundle.
            request.writeTypedObject(resultData, 0);
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the caller does not
            // wait. remote must be set before this call.
            this.remote.transact(1, request, null, 1);
        } finally {
            request.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
