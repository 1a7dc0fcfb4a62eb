// Stand-in for a library's small event object: a kind and the boolean it carries.
package io.sentry;

public final class h_2 {
    public final int kind;
    public final boolean value;

    public h_2(int kind, boolean value) {
        this.kind = kind;
        this.value = value;
    }
}
