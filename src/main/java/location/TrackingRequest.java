/*
 * Immutable tracking request fields. The constructor mixes two longs, two booleans and three
 * Strings, so swapped arguments of one type compile unnoticed. codes keeps the caller's array
 * itself, so later changes to that array show here.
 */
package location;

import android.os.WorkSource;

public final class TrackingRequest {
    public final long time;
    public final boolean enabled;
    public final WorkSource workSource;
    public final String tag;
    public final int[] codes;
    public final boolean flag;
    public final String contextTag;
    public final long elapsedTime;
    public final String extraTag;

    public TrackingRequest(long time, boolean enabled, WorkSource workSource, String tag, int[] codes, boolean flag, String contextTag, long elapsedTime, String extraTag) {
        this.time = time;
        this.enabled = enabled;
        this.workSource = workSource;
        this.tag = tag;
        this.codes = codes;
        this.flag = flag;
        this.contextTag = contextTag;
        this.elapsedTime = elapsedTime;
        this.extraTag = extraTag;
    }
}
