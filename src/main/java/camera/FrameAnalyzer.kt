/*
 * A single-method callback that receives each AnalyzedImage, so a lambda can implement it.
 */
package camera

/** Receives each analysed camera frame. */
fun interface FrameAnalyzer {
    fun analyze(image: AnalyzedImage)
}
