// Stand-in for the map library's offline cache: starts background downloads once initialised.
package com.yandex.mapkit.offline_cache.internal;

public class BackgroundDownloadInitializer {
    public boolean initialized;
}
