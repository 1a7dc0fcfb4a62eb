/*
 * Single-method scorer that can be written as a Kotlin lambda.
 */
package mediacodec

/** Scores a decoder; higher is better, 0 is unusable. */
fun interface ScoreProvider {
    fun getScore(codec: Any?): Int
}
