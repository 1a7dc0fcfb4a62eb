/*
 * Pairs a field number with a ProtoRetention, whose only constant is DEFAULT.
 */
package face.detect;

/** A proto field's number and encoding, the property of a field descriptor. */
public final class ProtoFieldInfo {
    public final int tag;
    public final ProtoRetention retention;

    public ProtoFieldInfo(int tag, ProtoRetention retention) {
        this.tag = tag;
        this.retention = retention;
    }
}
