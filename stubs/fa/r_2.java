// Stand-in for the components library's optional provider: a is the handler waiting for the provider, b the provider once given (d until then).
package fa;

public class r_2<T> implements ra.a_2<T> {
    public static final ra.a_2<Object> d = () -> null;

    public a0.d_2 a;
    public volatile ra.a_2<T> b;

    @SuppressWarnings("unchecked")
    public r_2(a0.d_2 handler) {
        a = handler;
        b = (ra.a_2<T>) (ra.a_2<?>) d;
    }

    @Override
    public T get() {
        return b.get();
    }
}
