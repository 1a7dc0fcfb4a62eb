// Stand-in for the components library's provider.
package ra;

public interface a_2<T> {
    T get();
}
