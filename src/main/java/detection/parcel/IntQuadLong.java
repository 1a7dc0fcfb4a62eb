/*
 * Four final ints and a long, set once in argument order; the ints share a type, so misordered
 * arguments still compile.
 */
package detection.parcel;

public final class IntQuadLong {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final long value;

    public IntQuadLong(int first, int second, int third, int fourth, long value) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.value = value;
    }
}
