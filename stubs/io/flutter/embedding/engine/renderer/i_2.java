// Stand-in for the Flutter engine's surface texture entry: a is its id.
package io.flutter.embedding.engine.renderer;

public final class i_2 {

    public final long a;

    public i_2(long a) {
        this.a = a;
    }
}
