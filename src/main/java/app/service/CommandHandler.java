/*
 * Receives messages sent to SdkService's Messenger and routes them by message code. An Init
 * message hands its reply Messenger to the ClientRegistrar. Any other code is turned into an
 * ActionType and forwarded to a lazily built ActionDispatcher, but only while the provider returns
 * true; in SdkService that provider is kind 9, which reads the watchdog's initialized flag. A
 * message that carries a reply Messenger is then answered with a new message holding the same
 * code.
 */
package app.service;

import app.camera.ListenerFactory;
import app.clients.ClientRegistrar;

import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import com.zalrobex.min.sdk.ActionDispatcher;
import com.zalrobex.min.sdk.ActionType;
import com.zalrobex.min.sdk.EnumCodeResolver;
import com.zalrobex.min.sdk.SdkUtils;
import com.zalrobex.min.sdk.TelephonyUtils;
import kotlin.Lazy;


public final class CommandHandler extends Handler {

    public final ServiceProvider provider;
    public final SdkService service;
    public final ClientRegistrar callback;
    /**
     * Built from ListenerFactory on the first getValue, so the dispatcher exists only after a
     * non-Init message arrives while the provider returns true.
     */
    public final Lazy lazyDispatcher;

    public CommandHandler(SdkService service, ServiceProvider provider, final ClientRegistrar callback) {
        this.service = service;
        this.provider = provider;
        this.callback = callback;
        ListenerFactory listenerFactory = new ListenerFactory(this, 28);
        lazyDispatcher = kotlin.LazyKt.lazy(listenerFactory);
    }

    @Override
    public final void handleMessage(Message msg) {
        TelephonyUtils.ensureStringNotNullLazy(null, new ListenerFactory(msg, 29));
        if (msg.what == ActionType.Init.getCode()) {
            Messenger messenger = msg.replyTo;
            if (messenger != null) {
                callback.invoke(messenger);
            }
        } else {
            ActionType actionType = EnumCodeResolver.fromCode(msg.what);
            int kind = msg.arg1;
            // Before the SDK is initialized, actions are dropped here but still acknowledged
            // below. A DeadObjectException from dispatch, raised when the remote side has died, is
            // swallowed so the acknowledgement still runs.
            if (((Boolean) provider.invoke()).booleanValue()) {
                try {
                    // dispatch() does not declare DeadObjectException; this keeps the catch legal
                    if (false) {
                        throw (DeadObjectException) null;
                    }
                    ((ActionDispatcher) lazyDispatcher.getValue()).dispatch(actionType, kind);
                } catch (DeadObjectException unused) {
                }
            }
        }
        // The reply echoes msg.what for Init and non-Init messages alike, whether or not anything
        // was dispatched.
        Messenger messenger2 = msg.replyTo;
        if (messenger2 != null) {
            Message messageObtain = Message.obtain(null, msg.what);
            SdkUtils.sendMessage(messenger2, messageObtain);
        }
    }
}
