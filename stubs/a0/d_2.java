// Stand-in for the components library's deferred handler: told of a provider once it is available.
package a0;

public interface d_2 {
    void a(ra.a_2<?> provider);
}
