// Stand-in for an analytics library's app state record: the standby bucket last read.
package io.appmetrica.analytics.impl;

public final class d2 {
    public Integer standbyBucket;
}
