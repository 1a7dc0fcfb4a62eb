/*
 * Immutable pair of a version number and the sign-in account parameters, both fixed at
 * construction.
 */
package signin;

import app.parcel.SignInAccountParams;

public final class SignInRequest {
    public final int version;
    public final SignInAccountParams params;

    public SignInRequest(int version, SignInAccountParams params) {
        this.version = version;
        this.params = params;
    }
}
