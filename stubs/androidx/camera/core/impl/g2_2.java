// Stand-in for CameraX's observer adapter that hands each new quirk settings value to a consumer.
package androidx.camera.core.impl;

import java.util.function.Consumer;

public final class g2_2 {
    private final Consumer<QuirkSettings> consumer;

    public g2_2(Consumer<QuirkSettings> consumer, int kind) {
        this.consumer = consumer;
    }

    public void onNewData(QuirkSettings value) {
        consumer.accept(value);
    }
}
