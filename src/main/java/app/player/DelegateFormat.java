package app.player;

/** A value a player reports through DelegateSource. */
public interface DelegateFormat {
}
