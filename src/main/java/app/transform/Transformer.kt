/*
 * Not a fun interface, so Kotlin callers implement apply with an object rather than a lambda.
 */
package app.transform

/** Turns one value into another. */
interface Transformer {
    fun apply(input: Any?): Any?
}
