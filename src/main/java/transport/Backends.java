package transport;

/** The upload backends, by name. */
public interface Backends {
}
