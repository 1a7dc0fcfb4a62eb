package channel;

/** Where a stream handler's events go while Dart listens. */
public interface EventSink {
    /** Sends one event; a sink that carries no events ignores it. */
    default void success(Object event) {
    }

    /** Sends an error event; a sink that carries no events ignores it. */
    default void error(String errorCode, String errorMessage, Object errorDetails) {
    }
}
