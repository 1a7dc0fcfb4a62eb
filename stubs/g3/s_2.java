// Stand-in for a library's session: D holds its current state, built by y() from a handler and x; D() clears it.
package g3;

import java.util.concurrent.atomic.AtomicReference;

public class s_2 {
    public final AtomicReference<Object> D = new AtomicReference<>();
    public Object x;

    public Object y(Object handler, Object x, int flags) {
        return new za.c_2(handler, x, flags);
    }

    public void D() {
        D.set(null);
    }
}
