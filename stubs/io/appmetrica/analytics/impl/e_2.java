// Stand-in for an analytics library task: counts its runs.
package io.appmetrica.analytics.impl;

public class e_2 {
    public int runs;

    public void a() {
        runs++;
    }
}
