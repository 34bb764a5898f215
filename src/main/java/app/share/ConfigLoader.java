/*
 * Abstract base with a public loaded flag, false until set, and an abstract refresh.
 */
package app.share;

public abstract class ConfigLoader {
    public boolean loaded;

    public abstract void refresh();
}
