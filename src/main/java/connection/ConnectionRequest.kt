/*
 * Session holds its registry as an untyped Any, so users must cast it.
 */
package connection

/** A request to connect within [session]. */
class ConnectionRequest(val session: Session) {
    class Session(val registry: Any)
}
