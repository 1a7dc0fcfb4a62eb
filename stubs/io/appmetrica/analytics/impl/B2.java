// Stand-in for an analytics library's reader of the app's standby bucket.
package io.appmetrica.analytics.impl;

import android.app.usage.UsageStatsManager;

public final class B2 {
    private B2() {
    }

    /** Reads the bucket from the manager, keeps it in the record and returns it. */
    public static Integer c(d2 state, UsageStatsManager manager) {
        state.standbyBucket = manager.getAppStandbyBucket();
        return state.standbyBucket;
    }
}
