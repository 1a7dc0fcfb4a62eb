// Stand-in for Play services' base of tagged-field parcelables: no special contents.
package n8;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
