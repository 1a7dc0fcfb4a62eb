/*
 * The reply contract for channel calls; implementers need only success and error, because
 * notImplemented and b have defaults.
 */
package channel;

/** The reply to a method call on a channel. */
public interface MethodResult extends qd.g_2 {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    /** Replies that the method is not implemented; a result that only takes values ignores it. */
    default void notImplemented() {
    }

    /** The error reply under its second name. */
    @Override
    default void b(String code, String message, Object details) {
        // Routes b to error with the same arguments, so both names reach one implementation.
        error(code, message, details);
    }
}
