/*
 * Implementers store the latest ConnectionResult and pass availability on to a callback given as a
 * plain Object.
 */
package apiclient;

import connection.ConnectionResult;

/** Receives connection results and hands availability to listeners. */
public interface ConnectionListener {
    void setConnectionResult(ConnectionResult result);

    void dispatchAvailability(Object callback);
}
