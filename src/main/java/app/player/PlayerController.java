package app.player;

/** Controls a player; reset returns it to its initial state. */
public interface PlayerController {
    void reset();
}
