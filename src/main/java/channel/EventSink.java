package channel;

/** Where a stream handler's events go while Dart listens. */
public interface EventSink {
}
