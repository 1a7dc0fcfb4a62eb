package app.extractor

/** Reads one container format out of a media stream. */
interface MediaExtractor
