package concurrent;

import android.os.StrictMode;

/** The priority and (optional) StrictMode policy that DispatchRunnable2 kind 8 applies before running a task. */
public final class PriorityThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public PriorityThreadConfig(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
