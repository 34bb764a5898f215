/*
 * An adapter whose dispatch calls DispatchTarget.refresh on the stored target for every kind. It
 * does so whatever the event source and the two Integer arguments are.
 */
package media.decoder;

public final class DispatchTask extends androidx.fragment.app.l {
    public final int kind;
    public final DispatchTarget target;

    public DispatchTask(DispatchTarget dispatchTarget, int kind) {
        this.kind = kind;
        this.target = dispatchTarget;
    }

    public final void dispatch(qo.EventSource source, Integer first, Integer second) {
        switch (this.kind) {
            case 0:
                DispatchTarget.refresh(this.target);
                break;
            default:
                DispatchTarget.refresh(this.target);
                break;
        }
    }
}
