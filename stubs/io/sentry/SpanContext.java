// Stand-in for the crash reporter's span context: the trace a span belongs to.
package io.sentry;

public class SpanContext {
    public final String traceId;

    public SpanContext(String traceId) {
        this.traceId = traceId;
    }
}
