// Stand-in for an analytics library's function that may throw.
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable<I, O> {
    O apply_2(I input) throws Throwable;
}
