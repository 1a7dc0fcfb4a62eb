// Stand-in for the Flutter engine's texture registry (a host): surface producers that give a surface of the size asked.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public interface TextureRegistry {

    interface SurfaceProducer {
        void setCallback(Callback callback);

        void setSize(int width, int height);

        Surface getSurface();

        interface Callback {
            void onSurfaceAvailable();

            void onSurfaceCleanup();
        }
    }

    /** A producer whose surface draws into a texture of the last size set. */
    final class TextureSurfaceProducer implements SurfaceProducer {
        private final SurfaceTexture texture = new SurfaceTexture(0);
        public Callback callback;
        public int width;
        public int height;

        @Override
        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
            texture.setDefaultBufferSize(width, height);
        }

        @Override
        public Surface getSurface() {
            return new Surface(texture);
        }
    }
}
