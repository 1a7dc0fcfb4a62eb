package store;

/** Where events wait for upload. */
public interface EventStore {
}
