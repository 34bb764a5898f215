/*
 * Parcelable result callback that can cross processes. Writing it to a Parcel attaches a binder
 * stub, and results sent through that binder reach onReceiveResult.
 */
package ipc.result;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class ResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new a4.a_2(16);
    public ResultReceiverInterface callback;

    public ResultReceiver() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    /**
     * With no callback set, which is the case before the first writeToParcel, send does nothing. A
     * RemoteException from the far side is dropped.
     */
    public final void send(int resultCode, Bundle resultData) {
        ResultReceiverInterface resultReceiverInterface = this.callback;
        if (resultReceiverInterface != null) {
            try {
                resultReceiverInterface.onResult(resultCode, resultData);
            } catch (RemoteException unused) {
            }
        }
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The stub is created at most once under this object's lock, so repeated parceling shares
        // one binder.
        synchronized (this) {
            if (this.callback == null) {
                this.callback = new ResultReceiverStubImpl(this);
            }
            out.writeStrongBinder(this.callback.asBinder());
        }
    }
}
