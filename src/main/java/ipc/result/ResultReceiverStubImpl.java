/*
 * Binder stub bound to one ResultReceiver, forwarding each incoming result to that receiver's
 * onReceiveResult.
 */
package ipc.result;

import android.os.Bundle;

public final class ResultReceiverStubImpl extends ResultReceiverStub {
    public final ResultReceiver receiver;

    public ResultReceiverStubImpl(ResultReceiver resultReceiver) {
        this.receiver = resultReceiver;
    }

    @Override
    public final void onResult(int resultCode, Bundle resultData) {
        this.receiver.onReceiveResult(resultCode, resultData);
    }
}
