/*
 * Binder contract for delivering a result code and a Bundle. The descriptor becomes dotted once
 * '$' is replaced, and both sides must use the same one.
 */
package ipc.result;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultReceiverInterface extends IInterface {
    public static final String DESCRIPTOR = ("android$support$v4$os$IResultReceiver".replace('$', '.'));

    void onResult(int resultCode, Bundle resultData) throws RemoteException;
}
