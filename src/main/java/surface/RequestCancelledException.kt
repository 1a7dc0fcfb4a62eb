/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package surface

class RequestCancelledException(message: String) : RuntimeException(message)
