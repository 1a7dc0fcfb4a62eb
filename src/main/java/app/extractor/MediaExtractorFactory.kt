/*
 * createComponents returns an array of extractors, one for each container format to try.
 */
package app.extractor

/** Makes the extractors to try on a media stream. */
interface MediaExtractorFactory {
    fun createComponents(): Array<MediaExtractor>
}
