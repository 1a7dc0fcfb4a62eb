/*
 * Fourteen final strings, named only by position, fixed once by the constructor; since nothing is
 * checked, any of them may be null.
 */
package detection.parcel;

import android.os.Parcelable;

public final class TextRecord {
    public static final Parcelable.Creator<TextRecord> CREATOR = new ParcelCreator(19);
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;
    public final String eighth;
    public final String ninth;
    public final String tenth;
    public final String eleventh;
    public final String twelfth;
    public final String thirteenth;
    public final String fourteenth;

    /**
     * Parameters map one to one onto fields in order; with fourteen arguments of one type, passing
     * the third value second and the second value third compiles and swaps just those two fields.
     */
    public TextRecord(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh, String twelfth, String thirteenth, String fourteenth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
    }
}
