/*
 * There is no equals override, so compare code values; SUCCESS is one shared instance with code 0.
 */
package connection;

/** The outcome of a connection attempt; code 0 is success. */
public final class ConnectionResult {
    public static final ConnectionResult SUCCESS = new ConnectionResult(0);

    public final int code;

    public ConnectionResult(int code) {
        this.code = code;
    }
}
