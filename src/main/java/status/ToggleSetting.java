/*
 * Immutable pair of an int and a boolean, fixed at construction.
 */
package status;

public final class ToggleSetting {
    public final int value;
    public final boolean flag;

    public ToggleSetting(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
