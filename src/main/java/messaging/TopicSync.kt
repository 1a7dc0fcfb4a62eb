/*
 * start drains pending in queue order under this object's lock, so later entries win: (a, true)
 * followed by (a, false) leaves a out of topics.
 */
package messaging

/** Applies pending topic subscriptions (true) and unsubscriptions (false), in order. */
class TopicSync {
    @JvmField val pending = ArrayDeque<Pair<String, Boolean>>()
    @JvmField val topics = LinkedHashSet<String>()

    @Synchronized
    fun start() {
        while (pending.isNotEmpty()) {
            val (topic, subscribe) = pending.removeFirst()
            if (subscribe) topics.add(topic) else topics.remove(topic)
        }
    }
}
