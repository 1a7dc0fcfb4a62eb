/*
 * An Exception subclass that carries only a message, with no cause.
 */
package app.core2

class AppSetIdException(message: String) : Exception(message)
