/*
 * close delegates to the wrapped AutoCloseable and passes on any exception it throws.
 */
package resource;

/** Something to close, such as a stream or a surface. */
public class Resource {
    private final AutoCloseable target;

    public Resource(AutoCloseable target) {
        this.target = target;
    }

    public void close() throws Exception {
        target.close();
    }
}
