package com.zalrobex.min.sdk;

/**
 * Callback that routes a captured value into its owner's buildResult$default and publishes the
 * outcome. The kind, fixed at construction, decides how the value is cast and which argument slot
 * of buildResult$default receives it. Each kind also passes its own trailing int constant
 * unchanged.
 */
public final class EventForwarder implements NamedCallback {

    /**
     * Chooses the branch in onResult. Kinds 0 and 1 are handled explicitly, and any other value
     * takes the StatusFlags branch.
     */
    public final int kind;

    public final ProviderRegistry owner;

    public EventForwarder(ProviderRegistry owner, int kind) {

        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public String getName() {
        // Every kind returns null, so this callback never reports a name.
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return null;
            default:
                return null;
        }
    }

    @Override
    public void onResult(Object captured) {
        // A captured value of the wrong type for this kind fails its cast with ClassCastException.
        // When buildResult$default returns null, nothing is published.
        switch (this.kind) {
            case 0: {
                NetworkSnapshot8 snapshot = (NetworkSnapshot8) captured;
                ProviderRegistry providerRegistry = this.owner;
                // Kind 0 places the NetworkSnapshot8 in the second argument and leaves the other
                // value slots null.
                DelegatingSnapshot2 result = ProviderRegistry.buildResult$default(providerRegistry, null, snapshot, null, 11);
                if (result != null) {
                    providerRegistry.publish(result);
                }
                return;
            }
            case 1: {
                ScreenOrientation orientation = (ScreenOrientation) captured;
                ProviderRegistry providerRegistry2 = this.owner;
                // Kind 1 places the ScreenOrientation in the third argument.
                DelegatingSnapshot2 result = ProviderRegistry.buildResult$default(providerRegistry2, null, null, orientation, 7);
                if (result != null) {
                    providerRegistry2.publish(result);
                }
                return;
            }
            default: {
                StatusFlags flags = (StatusFlags) captured;
                ProviderRegistry providerRegistry3 = this.owner;
                // Any other kind places the StatusFlags in the first argument.
                DelegatingSnapshot2 result = ProviderRegistry.buildResult$default(providerRegistry3, flags, null, null, 13);
                if (result != null) {
                    providerRegistry3.publish(result);
                }
                return;
            }
        }
    }
}
