// Stand-in for the analytics library's activation config.
package io.appmetrica.analytics;

public class AppMetricaConfig {
    public final String apiKey;

    public AppMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }
}
