/*
 * run calls the wrapped action on the caller's thread and passes on whatever it throws.
 */
package task;

/** Runs a given action. */
public class Runner {
    private final Runnable action;

    public Runner(Runnable action) {
        this.action = action;
    }

    public void run() {
        action.run();
    }
}
