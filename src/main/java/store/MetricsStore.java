package store;

/** Where the upload health metrics are kept. */
public interface MetricsStore {
}
