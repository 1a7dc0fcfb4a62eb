/*
 * A child stream whose trackGroup marks it as prepared; prepare changes nothing and only throws
 * IllegalStateException while trackGroup is null.
 */
package source;

import media.SequenceableLoader;
import media.TrackGroupArray;

/** One child period of a merged period; its track group is set once it is prepared. */
public class PeriodStream implements SequenceableLoader {
    public TrackGroupArray trackGroup;

    /** Checks that the stream is prepared. */
    public void prepare() {
        if (trackGroup == null) {
            throw new IllegalStateException("Period stream is not prepared");
        }
    }
}
