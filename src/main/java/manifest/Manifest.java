/*
 * Mutable container that the parser fills: periods and each period's formats are appended in
 * document order after construction. The duration and a period's start are -1 when the manifest
 * omits them.
 */
package manifest;

import java.util.ArrayList;
import java.util.List;

import base.Format;

/** A DASH manifest: live or not, its duration and its periods, each with its representations. */
public final class Manifest {
    public final String baseUri;
    public final boolean dynamic;
    public final long durationMs;
    public final List<Period> periods = new ArrayList<>();

    public Manifest(String baseUri, boolean dynamic, long durationMs) {
        this.baseUri = baseUri;
        this.dynamic = dynamic;
        this.durationMs = durationMs;
    }

    /**
     * A period's formats are all of its Representations, across its AdaptationSets.
     */
    public static final class Period {
        public final String id;
        public final long startMs;
        public final List<Format> formats = new ArrayList<>();

        public Period(String id, long startMs) {
            this.id = id;
            this.startMs = startMs;
        }
    }
}
