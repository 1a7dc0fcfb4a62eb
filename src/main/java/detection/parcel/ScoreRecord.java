/*
 * Six final ints, a flag and a text, fixed by the constructor in field order; it has the same
 * kinds of fields as FlagsRecord but cannot change after construction. Six int parameters of one
 * type mean a misordered call still compiles.
 */
package detection.parcel;

import android.os.Parcelable;

public final class ScoreRecord {
    public static final Parcelable.Creator<ScoreRecord> CREATOR = new ParcelCreator(16);
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;
    public final int fifth;
    public final int sixth;
    public final boolean flag;
    public final String text;

    public ScoreRecord(int first, int second, int third, int fourth, int fifth, int sixth, boolean flag, String text) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flag = flag;
        this.text = text;
    }
}
