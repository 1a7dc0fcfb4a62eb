// Stand-in for Play services' object wrapper: a binder that carries a local object to the remote side.
package w8;

import android.os.Binder;

public final class b_2 extends Binder {
    public final Object value;

    public b_2(Object value) {
        this.value = value;
    }
}
