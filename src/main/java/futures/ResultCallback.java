package futures;

/** Told how a future completed. */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
