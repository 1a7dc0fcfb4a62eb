/*
 * Seven final strings fixed in argument order by the constructor. Every parameter is a String, so
 * a misordered call compiles and silently shifts values, and once built the fields never change.
 */
package detection.parcel;

import android.os.Parcelable;

public final class StringBundle {
    public static final Parcelable.Creator<StringBundle> CREATOR = new ParcelCreator(22);
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;

    public StringBundle(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
