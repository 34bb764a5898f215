package app.tasks2;

/**
 * Reports whether a player is playing and its current position.
 */
public interface PlayerSession {
    public boolean isPlaying();

    public long getPosition();
}
