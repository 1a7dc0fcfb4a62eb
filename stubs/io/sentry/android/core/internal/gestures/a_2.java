// Stands in for an obfuscated Sentry internal that here holds a camera use case in b.
package io.sentry.android.core.internal.gestures;

public final class a_2 {
    public final Object b;

    public a_2(Object b) {
        this.b = b;
    }
}
