// Stand-in for the lifecycle library's mutable live data: k sets its value.
package androidx.lifecycle;

public class e0_2<T> extends c0_2<T> {
    public void k(T newValue) {
        // Observers are not told, unlike LiveData.
        value = newValue;
    }
}
