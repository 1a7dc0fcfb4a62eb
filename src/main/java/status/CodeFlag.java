/*
 * Immutable pair of an int value and a boolean flag.
 */
package status;

public final class CodeFlag {
    public final int value;
    public final boolean flag;

    public CodeFlag(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
