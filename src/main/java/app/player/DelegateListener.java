package app.player;

/** Listens to a player's events. */
public interface DelegateListener {
}
