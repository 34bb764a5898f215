/*
 * Stateless singleton that applies a result directly to its target: an n_2 or d_2 result passes
 * its a field to target.a, and any other result is ignored.
 */
package app.transition;

import k8.d_2;
import k8.j_2;
import k8.n_2;

public final class NoneTransition {
    public static final NoneTransition INSTANCE = new NoneTransition();

    public final void transition(m8.a_2 target, j_2 result) {
        if(result instanceof n_2) {
            target.a(((n_2)result).a);
            return;
        }
        if(result instanceof d_2) {
            target.a(((d_2)result).a);
        }
    }

    @Override
    public final String toString() {
        return "coil.transition.NoneTransition";
    }
}
