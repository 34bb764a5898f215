/*
 * Receiving side of the result binder: it registers itself under the descriptor and decodes
 * transaction 1 into onResult.
 */
package ipc.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ResultReceiverStub extends Binder implements ResultReceiverInterface {
    public static final int TRANSACTION_NULL;

    public ResultReceiverStub() {
        attachInterface(this, ResultReceiverInterface.DESCRIPTOR);
    }

    static {
        TRANSACTION_NULL = 0;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 to 16777215 must carry the interface token; a parcel with another descriptor
        // makes enforceInterface throw.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(ResultReceiverInterface.DESCRIPTOR);
        }
        // This code is answered with the descriptor string alone.
        if (code == 1598968902) {
            reply.writeString(ResultReceiverInterface.DESCRIPTOR);
            return true;
        } else if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        } else {
            ((ResultReceiverStubImpl) this).onResult(data.readInt(), (Bundle) data.readTypedObject(Bundle.CREATOR));
            return true;
        }
    }
}
