package request;

/** Holds the result a request is waiting for. */
public interface ResultHolder {
}
