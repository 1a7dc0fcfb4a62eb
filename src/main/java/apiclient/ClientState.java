/*
 * Declares the operations every connection state must answer, from beginning and connecting to
 * taking a start bundle and a finished connection result.
 */
package apiclient;

import android.os.Bundle;

import api.ApiClient;
import connection.ConnectionResult;
import request.ResultHolder;

/** One state of an API client's connection. */
public interface ClientState {
    void begin();

    void startConnecting();

    ApiClient requireConnected(ApiClient client);

    void onStart(Bundle bundle);

    void onComplete(ConnectionResult result, ResultHolder holder, boolean remote);
}
