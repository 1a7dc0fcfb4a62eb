// Stand-in for an analytics library component: counts its updates.
package io.appmetrica.analytics.impl;

public class n0_2 {
    public int updates;

    public void o() {
        updates++;
    }
}
