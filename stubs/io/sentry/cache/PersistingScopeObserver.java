// Stand-in for the crash reporter's scope cache: keeps what it persists by file name.
package io.sentry.cache;

import io.sentry.IScope;
import io.sentry.SpanContext;
import java.util.HashMap;
import java.util.Map;

public class PersistingScopeObserver {
    public final Map<String, Object> stored = new HashMap<>();

    /** Persists the scope's trace. */
    public static void b(PersistingScopeObserver observer, SpanContext context, IScope scope) {
        observer.stored.put("trace.json", context);
    }
}
