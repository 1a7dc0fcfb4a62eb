/*
 * Receives one result, possibly null, and returns nothing; usable as a lambda.
 */
package consumers

fun interface ResultConsumer {
    fun accept(value: Any?)
}
