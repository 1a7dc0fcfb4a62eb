/*
 * DEFAULT is the only encoding this enum offers.
 */
package face.detect;

/** How a proto field's integer is encoded. */
public enum ProtoRetention {
    DEFAULT
}
