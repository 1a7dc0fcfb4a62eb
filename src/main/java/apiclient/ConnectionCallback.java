/*
 * Implementers hear of a connection made, with its hint bundle, or suspended with a cause code.
 */
package apiclient;

import android.os.Bundle;

/** Told when a connection is made or suspended. */
public interface ConnectionCallback {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
