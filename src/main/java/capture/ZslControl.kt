/*
 * Owns one bounded ImageQueue of the given capacity; each image pushed out of it is closed.
 */
package capture

import app.imaging.ImageFrame

/** Zero-shutter-lag capture: keeps the latest camera images in a bounded queue. */
class ZslControl(capacity: Int) {
    @JvmField val imageBuffer = ImageQueue(capacity)

    /** Holds at most [capacity] images; a new one pushes the oldest out and closes it. */
    class ImageQueue(private val capacity: Int) {
        @JvmField val images = ArrayDeque<ImageFrame>()

        @Synchronized
        fun enqueue(image: ImageFrame) {
            // For example, at capacity 3 the fourth image closes the first. With capacity 0,
            // removeFirst runs on an empty deque and throws NoSuchElementException.
            if (images.size >= capacity) images.removeFirst().close()
            images.addLast(image)
        }
    }
}
