/*
 * Holds a Context and one lazily built dependency. It uses that dependency either to report a
 * single SIM subscription or to send a credential status for the host account through
 * HostReceiverSender. The constructor variant only decides which provider, with which code, builds
 * the dependency. The methods cast it to SimInfoSource and CellInfoCollector, or to
 * AccountRepository, so a variant whose dependency lacks the needed type fails with
 * ClassCastException on first use.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import com.zalrobex.sdk.core.broadcast.receiver.HostReceiverSender;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class CredentialSyncer implements SlotRepository {
    public final Context context;
    public final Lazy lazyDependency;

    public CredentialSyncer(final Context context, final int variant) {
        // Variants 1 and the default use ProviderFunction with codes 19 and 7, 3 uses
        // DispatchingProvider with 13, and 2 uses ProviderFunction with 25 without the null check
        // on context. Each provider runs only on the first getValue.
        switch (variant) {
            case 1: {
                context.getClass();
                this.context = context;
                final ProviderFunction provider = new ProviderFunction(this, 19);
                this.lazyDependency = kotlin.LazyKt.lazy(provider);
                return;
            }
            case 2: {
                this.context = context;
                final ProviderFunction provider = new ProviderFunction(this, 25);
                this.lazyDependency = kotlin.LazyKt.lazy(provider);
                return;
            }
            case 3: {
                context.getClass();
                this.context = context;
                final DispatchingProvider provider = new DispatchingProvider(this, 13);
                this.lazyDependency = kotlin.LazyKt.lazy(provider);
                return;
            }
            default: {
                context.getClass();
                this.context = context;
                final ProviderFunction provider = new ProviderFunction(this, 7);
                this.lazyDependency = kotlin.LazyKt.lazy(provider);
                return;
            }
        }
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public List getSimSubscriptions() {
        // Always returns a one-element list whose SIM state is Unknown, built from the
        // dependency's SIM info.
        return CollectionsKt.listOf(new SimSubscriptionInfo(((CellInfoCollector) (SimInfoSource) this.lazyDependency.getValue()).getSimInfo(), SimState.Unknown));
    }

    public void sendCredentialStatus(final InitState initState) {
        initState.getClass();
        // Nothing is sent when the state is not allowed. AlreadyInit and Unknown both map to
        // UNKNOWN, and any state outside the four handled ones is logged and dropped.
        if (initState.isAllowed()) {
            final String hostId = ((AccountRepository) this.lazyDependency.getValue()).getAccount().getHostId();
            SdkException status;
            switch (initState) {
                case ClientCredential: {
                    status = RegistrationException.REGISTRATION_FAILED;
                    break;
                }
                case OptOut: {
                    status = OptOutStatus.INSTANCE;
                    break;
                }
                case AlreadyInit:
                case Unknown: {
                    status = UnknownValue.UNKNOWN;
                    break;
                }
                default: {
                    Logger2.unexpectedBranch();
                    return;
                }
            }
            HostReceiverSender.send(this.context, hostId, status);
        }
    }
}
