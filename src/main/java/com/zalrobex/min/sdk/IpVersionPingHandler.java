/*
 * One Function1 class serves two steps of a ping flow, and the constructor overload fixes which
 * step through mode. In mode 0 it receives whether a ping may run and, if so, schedules a mode 1
 * copy of itself on SdkExecutor with the same controller, policy and callback. In mode 1 it reads
 * the label and IpVersionPolicy from the ProviderInfo2. It then passes them, with a continuation
 * lambda carrying all state, to the ForwardingWriter held lazily in the controller's player field.
 */
package com.zalrobex.min.sdk;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import executor.SdkExecutor;

public final class IpVersionPingHandler
    implements Function1
{

    /**
     * Argument order selects the mode: controller first gives mode 0, provider info first gives
     * mode 1.
     */
    public IpVersionPingHandler(StreamPlaybackController streamplaybackcontroller, ProviderInfo2 providerinfo2, SyncTrigger synctrigger)
    {
        mode = 0;
        controller = streamplaybackcontroller;
        policy = providerinfo2;
        callback = synctrigger;
    }

    public IpVersionPingHandler(ProviderInfo2 providerinfo2, StreamPlaybackController streamplaybackcontroller, SyncTrigger synctrigger)
    {
        mode = 1;
        policy = providerinfo2;
        controller = streamplaybackcontroller;
        callback = synctrigger;
    }

    public final Object invoke(Object obj)
    {
        switch (mode)
        {
            case 0:
            {
                // Unboxing throws NullPointerException on null, so mode 0 callers must pass a
                // non-null Boolean.
                boolean canPing = (Boolean) obj;
                new StringBuilder("IpVersion -> Can do ping: ").append(canPing);
                if (canPing)
                {
                    executor.SdkExecutor.execute(controller, new IpVersionPingHandler(policy, controller, callback));
                }
                return Unit.INSTANCE;
            }
            default:
            {
                ((SdkExecutor) obj).getClass();
                // Runs the null-string guard for "Ping" before the policy is read.
                TelephonyUtils.ensureStringNotNullLazy("Ping", new ProviderFunction(controller, 29));
                String label = policy.getLabel();
                IpVersionPolicy ipVersionPolicy = policy.getPolicy();
                new StringBuilder("IpVersion -> Policy Selected: ").append(ipVersionPolicy.name());
                ((ForwardingWriter) ((Lazy) controller.player).getValue()).onResult(ipVersionPolicy, label, new MultiBranchLambda(ipVersionPolicy, controller, label, policy, callback, 1));
                return Unit.INSTANCE;
            }
        }
    }

    public final int mode;
    public final StreamPlaybackController controller;
    public final SyncTrigger callback;
    public final ProviderInfo2 policy;
}
