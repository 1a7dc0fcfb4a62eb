// Stand-in for the Flutter engine's texture registry (a host): hands out textures with rising ids.
package io.flutter.embedding.engine.renderer;

public class l {

    private long nextId;

    public i_2 d() {
        return new i_2(nextId++);
    }
}
