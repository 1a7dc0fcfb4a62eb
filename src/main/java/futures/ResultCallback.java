/*
 * Java-side callback whose two methods are those FutureCallback already declares.
 */
package futures;

/** Told how a future completed; one callback with FutureCallback, so it can be added to a future. */
public interface ResultCallback extends FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
