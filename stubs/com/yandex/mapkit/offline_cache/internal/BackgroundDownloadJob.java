// Stand-in for the map library's offline cache download job.
package com.yandex.mapkit.offline_cache.internal;

public class BackgroundDownloadJob {
    public static void a(BackgroundDownloadInitializer initializer) {
        initializer.initialized = true;
    }
}
