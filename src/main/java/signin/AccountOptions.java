/*
 * Has no fields; DEFAULT is a single instance shared by all callers.
 */
package signin;

/** Sign-in options of a client; DEFAULT when none are given. */
public final class AccountOptions {

    public static final AccountOptions DEFAULT = new AccountOptions();
}
