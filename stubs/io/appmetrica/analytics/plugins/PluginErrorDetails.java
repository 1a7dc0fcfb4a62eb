// Stand-in for the analytics library's plugin error details.
package io.appmetrica.analytics.plugins;

public class PluginErrorDetails {
    public final String message;

    public PluginErrorDetails(String message) {
        this.message = message;
    }
}
