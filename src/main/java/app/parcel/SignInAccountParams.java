/*
 * An immutable record of a version, an Android Account, a code and a GoogleSignInAccount. CREATOR
 * is the ParcelCreator made with 0, which rebuilds the record from a Parcel.
 */
package app.parcel;

import android.accounts.Account;
import android.os.Parcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountParams {
    public static final Parcelable.Creator<SignInAccountParams> CREATOR = new ParcelCreator(0);
    public final int version;
    public final Account account;
    public final int code;
    public final GoogleSignInAccount signInAccount;

    public SignInAccountParams(int version, Account account, int code, GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.code = code;
        this.signInAccount = signInAccount;
    }
}
