/*
 * Listening and cancelling arrive as separate calls; the listen call carries untyped arguments
 * beside the sink, while cancelling takes none.
 */
package channel;

/** Told when Dart starts listening on an event stream (with the sink for its events) and when it stops. */
public interface StreamHandler {

    void onListen(Object arguments, EventSink events);

    void onCancel();
}
