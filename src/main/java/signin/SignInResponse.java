/*
 * Immutable response that pairs a connection outcome with callback parameters and is tagged with a
 * version number; every field is set once in the constructor.
 */
package signin;

import app.parcel.CallbackParams;
import connection.ConnectionOutcome;

public final class SignInResponse {
    public final int version;
    public final ConnectionOutcome outcome;
    public final CallbackParams callbackParam;

    public SignInResponse(int version, ConnectionOutcome outcome, CallbackParams callbackParam) {
        this.version = version;
        this.outcome = outcome;
        this.callbackParam = callbackParam;
    }
}
