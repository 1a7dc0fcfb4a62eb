/*
 * Immutable set of options for one location request, with the requesting app given as a
 * CallerIdentity. The constructor takes a long, two ints, a long, a boolean and an int, so
 * arguments must follow the field order. Swapped ints such as granularity and priority still
 * compile.
 */
package location;

import android.os.WorkSource;
import identity.CallerIdentity;

public final class LocationQuery {
    public final long maxUpdateAge;
    public final int granularity;
    public final int priority;
    public final long durationMillis;
    public final boolean bypass;
    public final int throttleBehavior;
    public final WorkSource workSource;
    public final CallerIdentity identity;

    public LocationQuery(long maxUpdateAge, int granularity, int priority, long durationMillis, boolean bypass, int throttleBehavior, WorkSource workSource, CallerIdentity identity) {
        this.maxUpdateAge = maxUpdateAge;
        this.granularity = granularity;
        this.priority = priority;
        this.durationMillis = durationMillis;
        this.bypass = bypass;
        this.throttleBehavior = throttleBehavior;
        this.workSource = workSource;
        this.identity = identity;
    }
}
