// Stand-in for Firebase's shared executors: background (a), lite (b) and blocking (c) pools, each made on first use.
package com.google.firebase.concurrent;

import app.components.Lazy;
import java.util.concurrent.Executors;

public class ExecutorsRegistrar {
    public static final Lazy a = new Lazy(() -> Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()));
    public static final Lazy b = new Lazy(() -> Executors.newScheduledThreadPool(1));
    public static final Lazy c = new Lazy(() -> Executors.newScheduledThreadPool(4));
}
