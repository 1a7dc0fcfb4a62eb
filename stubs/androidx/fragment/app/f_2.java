// Stand-in for the fragment library's animation effect: ends the operation it belongs to (c.b).
package androidx.fragment.app;

public class f_2 {
    public final Info c;

    public f_2(g1_2 operation) {
        this.c = new Info(operation);
        operation.effects.add(this);
    }

    public static final class Info {
        public final Object b;

        Info(Object b) {
            this.b = b;
        }
    }
}
