/*
 * Stores only the kind number fixed at construction; subclasses supply the set contents.
 */
package detection.parcel;

import java.util.AbstractSet;

/** Base of the set views over a multimap; kind names the view (1: entries). */
public abstract class BaseSetView extends AbstractSet {
    public final int kind;

    protected BaseSetView(int kind) {
        this.kind = kind;
    }
}
