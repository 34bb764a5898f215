package androidx.fragment.app;

/**
 * The base of the notification state classes (app.notification.*State): the state it tags and its
 * mode. The name is the one the optimiser gave this project class; it is no class of the fragment library.
 */
public class l {
    public final Object state;
    public final int mode;

    public l(Object state, int mode) {
        this.state = state;
        this.mode = mode;
    }

    protected l() {
        this(null, 0);
    }
}
