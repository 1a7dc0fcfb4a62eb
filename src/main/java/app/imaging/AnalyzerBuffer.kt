/*
 * Runs the analyzer on each image inside use, so the image is closed after analysis even when the
 * analyzer throws.
 */
package app.imaging

/** Keeps the latest image for [analyzer]; each image is closed once analysed. */
class AnalyzerBuffer(val analyzer: (AutoCloseable) -> Unit) {
    val lock = Any()
    var pendingTask: Runnable? = null
    var cachedImage: AutoCloseable? = null

    fun analyze(image: AutoCloseable) {
        image.use(analyzer)
    }
}
