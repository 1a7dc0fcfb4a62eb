/*
 * Holds only the kind number chosen at construction and has no reading method of its own.
 */
package clock;

/** A clock; kind 23 reads the uptime. */
public final class ClockSource {

    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }
}
