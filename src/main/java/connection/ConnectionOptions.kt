/*
 * A fixed pair of a configuration, possibly null, and an integer id.
 */
package connection

/** A connection's configuration, cached under its factory's id. */
class ConnectionOptions(private val config: Any?, private val id: Int) {
    fun configuration() = config

    fun factoryId() = id
}
