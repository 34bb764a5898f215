/*
 * Executor that runs each task on the calling thread before execute returns, so exceptions reach
 * the caller.
 */
package exec;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable r) {
        r.run();
    }

}
