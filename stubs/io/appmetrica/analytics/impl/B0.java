// Stand-in for the analytics library's plugin error reporter: keeps the reports.
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.plugins.PluginErrorDetails;
import java.util.ArrayList;
import java.util.List;

public class B0 {
    public final List<Object[]> reports = new ArrayList<>();

    public static void a(B0 reporter, PluginErrorDetails details) {
        a(reporter, details, null);
    }

    public static void a(B0 reporter, PluginErrorDetails details, String message) {
        reporter.reports.add(new Object[] {details, message});
    }
}
