/*
 * Each factory owns one cache mapping integer ids to configuration objects.
 */
package connection

/** Makes connections from the configurations in its [cache]. */
class ConnectionFactory {
    val cache = Cache()

    class Cache {
        val configurations = HashMap<Int, Any>()
    }
}
