package facebook.login;

/** Runs its piece of work when executed. */
public interface WorkerController {
    void execute();
}
