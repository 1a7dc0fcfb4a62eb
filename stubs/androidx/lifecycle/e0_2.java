// Stand-in for the lifecycle library's mutable live data.
package androidx.lifecycle;

public class e0_2<T> extends c0_2<T> {
}
