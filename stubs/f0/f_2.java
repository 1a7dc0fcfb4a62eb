// Stand-in for the camera library's take-picture request: its executor, its saved-image callbacks and its in-memory receivers.
package f0;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class f_2 {
    public final Executor b;
    public final za.c_2 c;
    public final Consumer<Object> d;
    public final Consumer<Object> e;

    public f_2(Executor b, za.c_2 c, Consumer<Object> d, Consumer<Object> e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
