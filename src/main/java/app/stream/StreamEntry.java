/*
 * Holds one stream's uri, fixed at construction.
 */
package app.stream;

/** A stream of the session, known by its uri. */
public final class StreamEntry {
    public final String uri;

    public StreamEntry(String uri) {
        this.uri = uri;
    }
}
