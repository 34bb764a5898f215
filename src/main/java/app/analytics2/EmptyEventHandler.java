/*
 * Action whose every branch only casts its argument to ConfigHolder5 and calls getClass, so
 * invoking it changes no state and throws only when the argument is null or of another type. The
 * second constructor always selects type 3.
 */
package app.analytics2;

import com.zalrobex.min.sdk.ConfigHolder5;

import util.EventAction;

public final class EmptyEventHandler implements EventAction {
    public final int type;

    public EmptyEventHandler(int type) {
        this.type = type;
    }

    public EmptyEventHandler(EventTime eventTime, IllegalStateException ignorePar2) {
        type = 3;
    }

    @Override
    public final void invoke(Object obj) {
        switch (type) {
            case 0:
                ((ConfigHolder5) obj).getClass();
                return;
            case 1:
                ((ConfigHolder5) obj).getClass();
                return;
            case 2:
                ((ConfigHolder5) obj).getClass();
                return;
            case 3:
                ((ConfigHolder5) obj).getClass();
                return;
            case 4:
                ((ConfigHolder5) obj).getClass();
                return;
            default:
                ((ConfigHolder5) obj).getClass();
                return;
        }
    }
}
