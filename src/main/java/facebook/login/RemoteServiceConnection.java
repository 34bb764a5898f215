/*
 * On connect, asks the remote interface held in the holder's primary slot to prepare. It then
 * stores the holder in the static binder field and calls q_2.G.
 */
package facebook.login;

import android.content.ComponentName;
import android.os.RemoteException;

import app.core.MultiHolder;

import app.lifecycle2.RemoteService;

import connection.ClientServiceConnection;

import java.util.concurrent.locks.ReentrantLock;

import remote.RemoteInterface;
import remote.RemoteProxy;

public final class RemoteServiceConnection extends ClientServiceConnection {

    public static final ReentrantLock lock = new ReentrantLock();
    public static RemoteService service = null;
    public static MultiHolder binder = null;


    @Override
    public final void onClientConnected(ComponentName componentName, MultiHolder multiHolder) {

        try {
            MultiHolder multiHolder2 = multiHolder;

            ((RemoteProxy) (RemoteInterface) multiHolder2.primary).prepare();

        } catch (RemoteException e2) {
        }
        binder = multiHolder;


        org.slf4j.helpers.q_2.G();


    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
