// Stand-in for an analytics library task: counts its runs.
package io.appmetrica.analytics.impl;

public class e2_2 {
    public int runs;

    public static void a(e2_2 task) {
        task.runs++;
    }
}
