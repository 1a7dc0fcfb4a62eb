// Stand-in for the crash reporter's list that persists itself to the replay cache on each change.
package io.sentry.android.replay.util;

import io.sentry.ReplayRecording;
import io.sentry.android.replay.ReplayCache;
import java.util.LinkedList;

public class PersistableLinkedList<E> extends LinkedList<E> {
    @SuppressWarnings("unchecked")
    public static void c(PersistableLinkedList list, ReplayRecording recording, ReplayCache cache) {
        list.add(recording);
        cache.persist(list);
    }
}
