/*
 * Holds a zero default level and creates one instance on class load.
 */
package app.init;

public class Defaults {
    public static final int DEFAULT_LEVEL = 0;

    static {
        new Defaults();
    }
}
