/*
 * Holds only the kind number, fixed at construction.
 */
package factory;

/** Kind 21 makes a camera's features; kind 23 is the event (wall time) clock. */
public final class FeatureFactory {

    public final int kind;

    public FeatureFactory(int kind) {
        this.kind = kind;
    }
}
