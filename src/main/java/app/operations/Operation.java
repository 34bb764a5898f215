package app.operations;

import com.google.android.gms.tasks.Task;

/** Continues with the outcome of a finished task. */
public interface Operation {
    Object onResultReceived(Task task);
}
