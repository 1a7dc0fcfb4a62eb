// Stand-in for the coroutines library's cancellable continuation: resumed once, then hands the result to its delegate.
package bg;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class f_2<T> implements Continuation<T> {
    public static final AtomicReferenceFieldUpdater<f_2, Object> g =
            AtomicReferenceFieldUpdater.newUpdater(f_2.class, Object.class, "e");

    public volatile Object e = new j1_2() {};
    private final Continuation<? super T> d;

    public f_2(Continuation<? super T> delegate) {
        d = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return d.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object state = e;
        if (!(state instanceof j1_2) || !g.compareAndSet(this, state, result)) {
            throw new IllegalStateException("Already resumed, but proposed with update " + result);
        }
        // Hands the result straight to the delegate on the calling thread, while the library's
        // continuation dispatches it through the context's dispatcher.
        d.resumeWith(result);
    }
}
