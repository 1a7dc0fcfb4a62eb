package channel;

/** Where a stream handler's events go while Dart listens. */
public interface EventSink {

    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
