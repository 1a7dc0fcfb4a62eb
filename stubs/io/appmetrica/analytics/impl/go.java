// Stands in for an AppMetrica internal runnable; its kind 6 does nothing.
package io.appmetrica.analytics.impl;

public final class go implements Runnable {
    public go(int kind) {
    }

    @Override
    public void run() {
    }
}
