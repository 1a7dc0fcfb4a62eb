// Stand-in for the crash reporter's replay cache: keeps the last persisted recordings.
package io.sentry.android.replay;

import java.util.ArrayList;
import java.util.List;

public class ReplayCache {
    public List<Object> persisted = new ArrayList<>();

    public void persist(List<?> recordings) {
        persisted = new ArrayList<>(recordings);
    }
}
