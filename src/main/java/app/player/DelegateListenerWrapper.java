package app.player;

/** Registers a listener with a player in the name of the player's forwarding wrapper. */
public final class DelegateListenerWrapper implements DelegateListener {
    public final DelegateSource owner;
    public final DelegateListener listener;

    public DelegateListenerWrapper(DelegateSource owner, DelegateListener listener) {
        this.owner = owner;
        this.listener = listener;
    }
}
