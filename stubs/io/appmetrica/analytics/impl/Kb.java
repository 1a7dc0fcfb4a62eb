// Stand-in for an analytics library's internal switch: a() turns it on or off.
package io.appmetrica.analytics.impl;

public final class Kb {
    public boolean enabled;

    public static void a(Kb kb, boolean enabled) {
        kb.enabled = enabled;
    }
}
