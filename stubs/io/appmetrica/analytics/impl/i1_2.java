// Stand-in for the analytics library's core: activated with a context and config, queues events.
package io.appmetrica.analytics.impl;

import android.content.Context;
import io.appmetrica.analytics.AppMetricaConfig;
import java.util.ArrayList;
import java.util.List;

public class i1_2 {
    public Context context;
    public AppMetricaConfig config;
    public final List<Object> events = new ArrayList<>();
    public int flushes;

    public void b(Context context, AppMetricaConfig config) {
        this.context = context;
        this.config = config;
    }

    /** Sends the queued events. */
    public void e() {
        events.clear();
        flushes++;
    }

    /** args: the core, then the event to queue. */
    public static void a(Object[] args) {
        ((i1_2) args[0]).events.add(args[1]);
    }
}
