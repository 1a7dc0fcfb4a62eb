/*
 * cancel sets the public cancelled flag, and nothing here ever clears it.
 */
package request;

/** A request waiting for its result; cancel() gives it up. */
public class PendingRequest {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
