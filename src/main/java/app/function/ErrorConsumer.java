/*
 * A single-method callback that receives a Throwable.
 */
package app.function;

/** Takes an error. */
public interface ErrorConsumer {
    void accept(Throwable error);
}
