// Stands in for the camera library's video stream update request: the session builder it tags.
package androidx.camera.core.impl

import video.StreamUpdateCallback

class r2_2(@JvmField val b: Builder) {

    /** The session configuration builder: its tags (g) and repeating capture callbacks. */
    class Builder {
        @JvmField val g: Any = x1_2()
        @JvmField val callbacks = ArrayList<StreamUpdateCallback>()

        /** Adds a repeating capture callback. */
        fun b(callback: StreamUpdateCallback) {
            callbacks.add(callback)
        }

        fun remove(callback: StreamUpdateCallback) {
            callbacks.remove(callback)
        }
    }
}
