package app.player;

/** The playback speed and pitch factors of a player. */
public final class Multiplier {
    public final float speed;
    public final float pitch;

    public Multiplier(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
