/*
 * Immutable pair of two Object references, a context and a receiver, fixed by the constructor.
 */
package app.receiver;

public final class ReceiverHolder {
    public final Object context;
    public final Object receiver;

    public ReceiverHolder(Object object, Object object2) {
        this.context = object;
        this.receiver = object2;
    }
}
