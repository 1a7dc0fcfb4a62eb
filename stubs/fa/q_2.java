// Stand-in for the components library's lazy set: a queues providers until b, the set of their values, exists.
package fa;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class q_2<T> {
    public final Set<ra.a_2<T>> a = ConcurrentHashMap.newKeySet();
    public volatile Set<T> b;
}
